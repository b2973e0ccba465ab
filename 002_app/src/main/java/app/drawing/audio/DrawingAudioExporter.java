/*
 * Builds and runs one ffmpeg command that joins the sound of the drawing pages, in page order,
 * into a single cache file. Each page with an audio object adds a piece: either its file,
 * volume-scaled, trimmed to the page length and padded with silence when shorter, or a silent
 * source of the page length. The labels of these pieces are collected in order and fed to a final
 * concat filter.
 */
package app.drawing.audio;

import android.app.Activity;
import android.media.MediaFormat;

import app.ffmpeg.FfmpegExecutor;
import app.media.audio.AudioFileInfo;
import app.media.audio.AudioPlaybackHelper;
import app.media.ffmpeg.StringList;
import app.util.StringHelper;

import com.cytatec.doodlify.view.DrawingBoard;
import com.cytatec.doodlify.view.DrawingPage;

import java.util.ArrayList;
import java.util.List;

public class DrawingAudioExporter {

    public DrawingBoard board;
    public DrawingAudioExporter(DrawingBoard board) {
        this.board = board;
    }

    public String exportAudio() {
        String outAudio = ((Activity) board.getActivity()).getCacheDir() + "/cool.mp3";
        StringList command = new StringList();
        // indx counts only files passed with -i, so [indx:a] always points at the input just
        // added. Silence sources are not inputs, so they take their labels from their own counter.
        int indx = 0, silenceAudioIndex = 0;
        List<String> inputs = new ArrayList<>();
        boolean isAudioExist = false;
        String input = " -filter_complex ";
        for (DrawingPage page : this.board.getPages()) {
            try {
                if (page.getDrawingPageAudio() != null) {
                    // Both this and the file length below are scaled by 1000, so they can be
                    // compared directly; 2500 becomes 2,500,000.
                    long duration = page.getTotalAnimationDuration()*1000L;
                    String inputAudio = page.getDrawingPageAudio().getAudioFile();
                    // The division is done in floating point, so 150 gives 1.5 and 80 gives 0.8.
                    double volume = page.getDrawingPageAudio().getVolume() / 100.0;
                    if (inputAudio != null) {
                        AudioFileInfo innfo = new AudioFileInfo(inputAudio);
                        AudioPlaybackHelper aphelper = new AudioPlaybackHelper();
                        int sampleRate = -1;
                        int channels = -1;
                        try {
                             sampleRate = innfo.getFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        } catch (Exception e) {

                        }

                        try {
                            channels = innfo.getFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        } catch (Exception e) {

                        }
                        long inputAudioDuration = (innfo.endMillis-innfo.startMillis)*1000L;

                        command.add("-i");
                        command.add(inputAudio);
                        if (inputAudioDuration > duration) {
                            // (duration / 1000) / 1000f undoes the scaling to give seconds:
                            // 2,500,000 becomes 2500 and then 2.5, so a longer file is cut to the
                            // page length.
                            input += "[" + indx + ":a]atrim=start=0:end=" + (float) ((duration / 1000) / 1000f) + ",volume=" + volume + "[a" + indx + "];";
                        } else
                            input += "[" + indx + ":a]volume=" + volume + "[a" + indx + "];";

                        inputs.add("a" + indx);
                        indx++;

                        // Pad with silence when the page animation outlasts its audio
                        if ((duration - inputAudioDuration) > 1000) {
                            // The gap must exceed 1000 in the scaled unit, or no silence is added;
                            // a page of 5000 with a file of 3000 gives 2,000,000 and a 2.0 second
                            // silent piece.
                            long silenceDuration = (duration - inputAudioDuration);
                            input += "aevalsrc=exprs=0:d=" + (float) ((silenceDuration / 1000) / 1000f) + "[asilence" + (silenceAudioIndex) + "];";
                            inputs.add("asilence" + silenceAudioIndex);
                            silenceAudioIndex++;
                        }

                        isAudioExist = true;
                    } else {
                        // A page with an audio object but no file still fills its full length with
                        // silence. The float division keeps fractions, so 1,234,000 gives 1.234
                        // seconds; pages without an audio object add nothing.
                        input += "aevalsrc=exprs=0:d=" + (float) ((duration / (float) 1000) / 1000f) + "[asilence" + silenceAudioIndex + "];";

                        inputs.add("asilence" + silenceAudioIndex);
                        silenceAudioIndex++;
                    }
                }
            }catch (Exception e){
                // A failure on any page abandons the whole export and returns null before ffmpeg
                // runs.
                e.printStackTrace();
                return null;
            }
        }
        if (inputs.size() > 0) {
            // ffmpeg runs only when at least one real file was added; pure silence produces no
            // command, yet the path below is still returned.
            if (isAudioExist) {
                String inputAudios = "";
                for (String in : inputs)
                    inputAudios += "[" + in + "]";
                String output = StringHelper.appendOutput(StringHelper.concatToBuilder("", inputAudios, "concat=n=").append(inputs.size()).append(":v=0:a=1 ").toString(), outAudio);
                FfmpegExecutor.execute(command.toString() + input + output);

            }
        }
        return outAudio;
    }
}
