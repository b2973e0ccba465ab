// Stand-in for com.antonkarpenko.ffmpegkit.FFmpegSessionCompleteCallback (ffmpeg-kit): called once
// an asynchronous FFmpeg run has ended.
package com.antonkarpenko.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
