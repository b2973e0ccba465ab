package app.render;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The MP4 file of one recording, shared by its video and audio jobs. The muxer starts once every
 * registered job has added its track and stops once every job has ended; then the listener is
 * told that the file is complete.
 */
public final class MediaMuxerWrapper {
    /** Told when the file has been written and closed. */
    public interface Listener {
        void onMuxerStopped(MediaMuxerWrapper muxer);
    }

    public final String outputPath;
    private final MediaMuxer mediaMuxer;
    public boolean started;
    public EncoderConfig config;
    public VideoEncoder videoEncoder;
    public AudioEncoder audioEncoder;
    /** The running jobs; cleared by whoever cancels them. */
    public RecordingJob videoJob;
    public RecordingJob audioJob;
    public Listener listener;
    private int encoderCount;
    private int startedCount;
    private boolean released;

    public MediaMuxerWrapper(String outputPath) throws IOException {
        this.outputPath = outputPath;
        this.mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        this.config = new EncoderConfig();
    }

    /** Called by each job's constructor. */
    synchronized void addEncoder(RecordingJob job) {
        if (job instanceof VideoEncoder) {
            if (videoEncoder != null) {
                throw new IllegalArgumentException("video encoder already added");
            }
            videoEncoder = (VideoEncoder) job;
            videoJob = job;
        } else if (job instanceof AudioEncoder) {
            if (audioEncoder != null) {
                throw new IllegalArgumentException("audio encoder already added");
            }
            audioEncoder = (AudioEncoder) job;
            audioJob = job;
        } else {
            throw new IllegalArgumentException("unsupported encoder");
        }
        encoderCount = (videoEncoder != null ? 1 : 0) + (audioEncoder != null ? 1 : 0);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    synchronized int addTrack(MediaFormat format) {
        if (started) {
            throw new IllegalStateException("muxer already started");
        }
        return mediaMuxer.addTrack(format);
    }

    /** Starts the muxer when every job has added its track; true once it runs. */
    synchronized boolean start() {
        startedCount++;
        if (encoderCount > 0 && startedCount == encoderCount) {
            mediaMuxer.start();
            started = true;
            notifyAll();
        }
        return started;
    }

    synchronized void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started && startedCount > 0) {
            mediaMuxer.writeSampleData(trackIndex, data, info);
        }
    }

    /** Called as each job ends; the last one closes the file and tells the listener. */
    void stop() {
        Listener toTell = null;
        synchronized (this) {
            encoderCount--;
            if (encoderCount > 0 || released) {
                return;
            }
            released = true;
            try {
                if (started) {
                    mediaMuxer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            try {
                mediaMuxer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            started = false;
            toTell = listener;
        }
        if (toTell != null) {
            toTell.onMuxerStopped(this);
        }
    }
}
