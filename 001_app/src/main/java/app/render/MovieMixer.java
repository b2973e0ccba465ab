package app.render;

import app.audio.playback.MusicTagFormatter;

import android.app.Activity;
import android.view.View;

import app.audio.playback.FFmpegCompletionCallback;
import app.dranenia.handlers.DispatchLambda;
import app.dranenia.handlers.FragmentTask;
import app.editor.DrawingEditor;

import com.antonkarpenko.ffmpegkit.FFmpegKit;
import com.cytatec.doodlify.model.AudioElement;
import com.cytatec.doodlify.model.DrawingDocument;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import databinding.BenimeBinding;

/**
 * The end of a render, told by the RenderHolder's listener (DialogHolder 3) when the recorded
 * video file is complete. A render the user stopped is dropped with its file. Otherwise FFmpeg
 * mixes the project's music and voice tracks, each from its start time in the video, into
 * cacheDir/<name>.mp4; FFmpegCompletionCallback then hands the result to DispatchLambda 0, which
 * saves the movie to the gallery (DeferredTask 0).
 */
public final class MovieMixer {
    private static final String TEMP_SUFFIX = "temp.mp4";

    private MovieMixer() {
    }

    public static void onRecordingFinished(DraneniaFragment fragment, String videoPath) {
        File video = new File(videoPath);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            video.delete();
            return;
        }
        if (fragment.getPlaybackViewModel().stopRequested) {
            // Stopped while rendering: no partial movie is left behind.
            video.delete();
            activity.runOnUiThread(new FragmentTask(fragment, 3));
            activity.runOnUiThread(() -> {
                BenimeBinding binding = fragment.binding;
                if (binding != null) {
                    binding.saveOverlay.setVisibility(View.INVISIBLE);
                }
            });
            return;
        }
        String moviePath = videoPath.endsWith(TEMP_SUFFIX)
                ? videoPath.substring(0, videoPath.length() - TEMP_SUFFIX.length()) + ".mp4"
                : videoPath.replaceAll("\\.mp4$", "") + "_movie.mp4";
        List<AudioElement> tracks = new ArrayList<>();
        DrawingEditor editor = (DrawingEditor) fragment.getDrawingViewModel().editor.getValue();
        if (editor != null) {
            DrawingDocument document = editor.getDrawingDocument();
            addPlayable(tracks, document.getAudioElements());
            addPlayable(tracks, document.getRecordElements());
        }
        String[] command = buildCommand(videoPath, tracks, moviePath);
        FFmpegKit.executeWithArgumentsAsync(command, new FFmpegCompletionCallback(new DispatchLambda(fragment, 0, moviePath), 0));
    }

    private static void addPlayable(List<AudioElement> tracks, List<AudioElement> elements) {
        if (elements == null) {
            return;
        }
        for (AudioElement element : elements) {
            String file = element.getAudioFile();
            if (file != null && new File(file).exists()) {
                tracks.add(element);
            }
        }
    }

    /**
     * ffmpeg arguments: the video stream is copied; each track is cut from its own start time for
     * its length in the video, set to its volume, delayed to its start time in the video, and the
     * tracks are mixed into one AAC stream, padded with silence so the movie keeps the video's
     * length.
     */
    public static String[] buildCommand(String videoPath, List<AudioElement> tracks, String moviePath) {
        List<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(videoPath);
        if (tracks.isEmpty()) {
            args.add("-c");
            args.add("copy");
            args.add(moviePath);
            return args.toArray(new String[0]);
        }
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < tracks.size(); i++) {
            AudioElement track = tracks.get(i);
            args.add("-i");
            args.add(track.getAudioFile());
            filter.append('[').append(i + 1).append(":a]");
            filter.append(String.format(Locale.US, "atrim=start=%.3f", track.getStartTime() / 1000.0));
            if (track.getEndTimeInVideo() > 0) {
                filter.append(String.format(Locale.US, ":duration=%.3f", track.getEndTimeInVideo() / 1000.0));
            }
            filter.append(",asetpts=PTS-STARTPTS");
            filter.append(String.format(Locale.US, ",volume=%.2f", track.getVolume() / 100.0));
            long delay = Math.max(0L, track.getStartTimeInVideo());
            filter.append(",adelay=").append(delay).append('|').append(delay);
            filter.append(MusicTagFormatter.INSTANCE.f(i)).append(';');
        }
        if (tracks.size() == 1) {
            filter.append(MusicTagFormatter.INSTANCE.f(0)).append("apad[aout]");
        } else {
            for (int i = 0; i < tracks.size(); i++) {
                filter.append(MusicTagFormatter.INSTANCE.f(i));
            }
            filter.append("amix=inputs=").append(tracks.size()).append(":duration=longest:dropout_transition=0,apad[aout]");
        }
        args.add("-filter_complex");
        args.add(filter.toString());
        args.add("-map");
        args.add("0:v:0");
        args.add("-map");
        args.add("[aout]");
        args.add("-c:v");
        args.add("copy");
        args.add("-c:a");
        args.add("aac");
        args.add("-b:a");
        args.add("128k");
        args.add("-shortest");
        args.add(moviePath);
        return args.toArray(new String[0]);
    }
}
