/*
 * Copies audio from a content Uri into a file on an AsyncTask worker thread while a progress
 * layout is shown, then stores the copied file as the owner's tempFile and starts it through
 * playTempSound.
 */
package app.doodle.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;

public class CopyAudioTask extends AsyncTask<File, File, File> {
    public final VoiceOverController owner;
    public final LinearLayout progressLayout;
    public final Uri sourceUri;

    public CopyAudioTask(VoiceOverController owner, LinearLayout progressLayout, Uri sourceUri) {
        this.owner = owner;
        this.progressLayout = progressLayout;
        this.sourceUri = sourceUri;
    }

    @Override
    public File doInBackground(File... files) {
        // Only the first file argument is used, and that same file is returned so onPostExecute
        // can check whether the copy left it in place.
        VoiceOverController.copyUriToFile(this.owner, this.sourceUri, files[0]);
        return files[0];
    }

    @Override
    public void onPreExecute() {
        progressLayout.setVisibility(View.VISIBLE);
        // Runs on the main thread before the background copy starts, so the layout is visible for
        // the whole copy.
        this.owner.tempLoading.k(Boolean.FALSE);
    }

    @Override
    public void onPostExecute(File file) {
        if(file != null){
            progressLayout.setVisibility(View.GONE);
        }
        // copyUriToFile deletes the target when the copy fails, so a missing file skips playback
        // and leaves the owner's tempFile unchanged.
        if(file.exists()){
            this.owner.tempFile = file;
            this.owner.playTempSound(file.getAbsolutePath());
        }
    }
}
