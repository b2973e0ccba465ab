/*
 * Puts one or two audio files onto a video with ffmpeg. mixAudioIntoVideo reads the length of the
 * video's first video track. It then either mixes both files at their own volumes into a temporary
 * mp3 and passes that to replaceAudioTrack at volume 1, or passes the single usable file with its
 * volume. A file with volume 0 or less counts as absent, and when neither file is usable nothing
 * is written.
 */
package app.media.ffmpeg;

import android.app.Activity;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.ffmpeg.FfmpegExecutor;
import app.util.StringHelper;

import java.io.File;
import java.io.IOException;

public class VideoAudioMixer {
    public static void mixAudioIntoVideo(Activity activity, String videoPath, File audioFile1, File audioFile2, String outputFile, float volumeV1, float volumeV2) {
        File cacheFolder = new File(StringHelper.appendPath(activity.getDataDir(), new StringBuilder(), "/TempSoundFiles"));
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        }
        String audioFile = StringHelper.concatPath(cacheFolder, "/mixed.mp3");

        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int trackIndex = -1;
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                trackIndex = i;
                break;
            }
        }
        MediaFormat format = extractor.getTrackFormat(trackIndex);
        long durationUs = format.getLong(MediaFormat.KEY_DURATION);
        // Microseconds to seconds: 12,500,000 becomes 12.5.
        float duration = durationUs / 1000.0F / 1000.0F;

        extractor.release();

        if (audioFile1 != null && audioFile2 != null && volumeV1 > 0 && volumeV2 > 0) {
            StringList command = new StringList();

            command.add("-i");
            command.add(audioFile1.getAbsolutePath()); // input 1

            command.add("-i");
            command.add(audioFile2.getAbsolutePath()); // input 2

            // Input duration (in seconds)
            command.add("-t");
            // -t sits after both inputs, so it limits the mixed output to the video length.
            command.add(duration + "");

            // Use amix to combine the audio streams
            command.add("-filter_complex");
            command.add("[0]volume=" + volumeV1 + "[a1];[1]volume=" + volumeV2 + "[a2];[a1][a2]amix=inputs=2[a] -map [a]");

            command.add(audioFile);

            FfmpegExecutor.execute(command.toString());
            // The volumes were already applied in the mix, so 1 keeps them from being applied a
            // second time.
            replaceAudioTrack(videoPath, duration, audioFile, outputFile, 1f);
        } else if (audioFile1 != null && volumeV1 > 0) {
            replaceAudioTrack(videoPath, duration, audioFile1.getAbsolutePath(), outputFile, volumeV1);
        } else if (audioFile2 != null && volumeV2 > 0) {
            replaceAudioTrack(videoPath, duration, audioFile2.getAbsolutePath(), outputFile, volumeV2);
        }
    }

    public static String replaceAudioTrack(String videoPath, float duration, String audioFile, String outputFile, float volume) {
        StringList command = new StringList();
        command.add("-y");
        command.add("-i");
        command.add(videoPath);

        // -ss and -t come after the video input but before the audio input, so they apply to the
        // audio input: only the first duration seconds of the audio are read.
        command.add("-ss");
        command.add("0");
        command.add("-t");
        command.add("" + (duration));

        command.add("-i");
        command.add(audioFile);

        // Command to replace the audio track of the video with the specified audio file
        command.add("-filter:a");
        command.add("volume=" + volume);

        // The volume filter requires the audio to be re-encoded, so it is encoded as AAC while
        // -c:v copy passes the video through unchanged; -y lets an existing output file be
        // overwritten.
        command.add("-c:a");
        command.add("aac");

        command.add("-c:v");
        command.add("copy");

        command.add(outputFile);
        FfmpegExecutor.execute(command.toString());
        return outputFile;
    }
}
