/*
 * Finishes a render on the UI thread after RenderTask's background work ends. It swaps the render
 * overlay for the player and tells the doodle controller that playback is done. It then reports
 * the saved movie from the task's outputFile or outputUri, and last deletes the TempSoundFiles
 * directory. The task's Boolean result is not read; both outputs being null is what signals
 * failure.
 */
package app.media.ffmpeg;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.doodle.ui.MediaScanListener;
import app.doodle.ui.VoiceOverController;
import b.l.d.s.i;

import com.cytatec.doodlify.MainActivity;

import java.io.File;

public class RenderFinishedRunnable implements Runnable {

    public final RenderTask task;

    public RenderFinishedRunnable(RenderTask task) {
        this.task = task;
    }

    public void run() {

        task.activity.progressLayout.setVisibility(View.INVISIBLE);

        MainActivity activity = task.activity;
        Uri outputUri = task.outputUri;
        File outputFile = task.outputFile;

        activity.renderOverlay.container.setVisibility(View.GONE);
        activity.playerLayout.setVisibility(View.VISIBLE);


        activity.doodleController.onPlayCompleted();

        activity.fadeInController();

        // scan the newly created mp4 file to show in gallery
        if(outputFile == null && outputUri == null){
            // Nothing was copied, so there is no movie to show.
            Toast.makeText(activity, "Movie could not be saved", Toast.LENGTH_LONG).show();
        }
        else if(Build.VERSION.SDK_INT < 29){
            // Below API 29, RenderTask sets only outputFile, so reaching here means it is
            // non-null. Its path is handed to the media scanner so that galleries list it.
            try{

                MediaScannerConnection.scanFile(activity, new String[]{outputFile.getAbsolutePath() }, null, new MediaScanListener(activity));
            }
            catch (Exception ex){
                // A scan failure is only reported; the completion dialog still follows.
                i.a().b(ex.getMessage());
            }

            activity.doodleController.showRenderCompletedDialog(outputFile);
        }
        else{

            // From API 29, RenderTask sets only outputUri, which points at the MediaStore row.
            activity.doodleController.showRenderCompletedDialog(outputUri);
        }


        // let's finally delete all the remaining tempFiles
        VoiceOverController voiceOverController = task.activity.doodleController.getDoodleAudioHandler();
        Activity act = (Activity)voiceOverController.activity;
        File DATA_DIR = act.getDataDir();
        // This is the same directory RenderTask created for mixing, so leftover mix output such as
        // mixed.mp4 is removed here.
        File TEMP_SOUND_DIR = new File(DATA_DIR + "/TempSoundFiles");

        if(TEMP_SOUND_DIR.exists()){
            try{

                v.a.a.a.a.a(TEMP_SOUND_DIR);
            }
            catch (Exception ex){

                // A cleanup failure is only printed; the dialog has already been shown.
                ex.printStackTrace();
            }
        }
    }
}
