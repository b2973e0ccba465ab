/*
 * Manages two audio tracks, record and temp, each with its own MediaPlayer, file and flags. An
 * audio Uri is copied into a soundFiles folder under the app data directory on a background task.
 * The copied file is then prepared in a player, and the toggle and pause methods start or pause it
 * and report state through the o_2 holders. recordVoiceOver picks the target by the recording
 * flag, and the copy's completion calls playTempSound or playRecordSound, whose completion
 * listeners call the matching pause method. A track must be prepared by its play method before its
 * toggle method has a player to start.
 */
package app.doodle.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cytatec.doodlify.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import n.b.k.e;
import n.i.e.a;
import n.q.o_2;

import u.g;

public class VoiceOverController {
    public MainActivity activity;
    /**
     * Read by recordVoiceOver to choose which file and track to use; that method resets it to
     * false whenever it finds it true.
     */
    public Boolean recording = false;
    /**
     * Each holder is created in the constructor and written through k below; for example,
     * tempStartedState gets TRUE when playTempSound begins and FALSE if preparing fails.
     */
    public o_2<Boolean> recordLoading, tempLoading, recordPlayingState, tempStartedState, tempPlaybackState, recordPlaybackState, recordStartedState;
    public o_2<Float> volumeState;
    public MediaPlayer recordPlayer, tempPlayer;
    public File recordFile, tempFile;
    /**
     * recordPlaying and tempPlaying are set true only by the toggle methods and cleared by the
     * pause methods.
     */
    public boolean recordPlaying = false, tempPlaying = false, recordPaused = false, tempPaused = false;
    public g soundHelper;
    public float recordVolume = 100, tempVolume = 100;

    public VoiceOverController(MainActivity activity) {
        this.activity = activity;
        recordLoading = new o_2<Boolean>();
        tempLoading = new o_2<Boolean>();
        recordPlayingState = new o_2<Boolean>();
        tempStartedState = new o_2<Boolean>();
        tempPlaybackState = new o_2<Boolean>();
        recordPlaybackState = new o_2<Boolean>();
        recordStartedState = new o_2<Boolean>();
        volumeState = new o_2<Float>();
        // Runs only when the RECORD_AUDIO check does not return PERMISSION_GRANTED; n.i.d.a.n then
        // chooses between showing a settings dialog and calling n.i.d.a.l.
        if (a.a(this.activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (n.i.d.a.n(this.activity, Manifest.permission.RECORD_AUDIO)) {
                AlertDialog mDialog = new AlertDialog.Builder(this.activity).create();
                mDialog.setTitle("Record Permission");
                mDialog.setMessage("Record permission is required in order to provide voice over feature, please enable permission in app settings");
                // The neutral button opens the app details settings screen through
                // SettingsClickListener.
                mDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Settings", new SettingsClickListener(this));
                mDialog.show();
            } else {
                // Passes request code 2 with a one-entry array holding RECORD_AUDIO.
                n.i.d.a.l(this.activity, new String[] { Manifest.permission.RECORD_AUDIO }, 2);
            }
        }
    }

    /**
     * Exceptions are printed and swallowed, so callers get no error signal and still receive the
     * target file, which is deleted when the copy fails.
     */
    public static void copyUriToFile(VoiceOverController self, Uri uri, File file) {
        try (InputStream is = self.activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            int read;
            byte buffer[] = new byte[1024];
            // Copies in chunks of at most 1024 bytes until read returns -1 at end of stream; a
            // 2500-byte source may arrive as 1024, 1024 and 452 bytes.
            while((read = is.read(buffer)) > 0){
                os.write(buffer, 0, read);
            }
            os.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    public void recordVoiceOver(Uri soundFileUri) {
        if(this.recording) {
            // Cleared before copying, so the next call takes the other branch unless recording is
            // set true again.
            this.recording = false;
            File appSpecificExternalDir = new File(b.d.b.a.a.l(activity.getDataDir(), new StringBuilder(), "/soundFiles"));
            if (!appSpecificExternalDir.exists()) {
                // mkdir creates only this one folder level under the data directory.
                appSpecificExternalDir.mkdir();
            }
            // This branch copies to recordSound.mp3, and CopyAudioTask then stores the result as
            // tempFile and plays it with playTempSound.
            File recordFile = new File(b.d.b.a.a.l(appSpecificExternalDir, new StringBuilder(), "/recordSound.mp3"));
            LinearLayout progressLayout3346 = (LinearLayout) ((e) activity).findViewById(2131362440);
            ProgressBar progressDoodleImage4try = (ProgressBar) ((e) activity).findViewById(2131362437);
            progressDoodleImage4try.setMax(100);
            // A new task is built on each call because an AsyncTask instance can be executed only
            // once.
            new CopyAudioTask(this, progressLayout3346, soundFileUri).execute(recordFile);
        } else {
            File appSpecificExternalDir = new File(b.d.b.a.a.l(activity.getDataDir(), new StringBuilder(), "/soundFiles"));
            if (!appSpecificExternalDir.exists()) {
                appSpecificExternalDir.mkdir();
            }
            // This branch copies to tempSound.mp3, and the task below stores the result as
            // recordFile and plays it through playRecordSound.
            File tempFile = new File(b.d.b.a.a.l(appSpecificExternalDir, new StringBuilder(), "/tempSound.mp3"));
            LinearLayout progressLayout7424 = (LinearLayout) ((e) activity).findViewById(2131361927);
            ProgressBar progressFileImport3734 = (ProgressBar) ((e) activity).findViewById(2131361926);
            progressFileImport3734.setMax(100);
            // Same flow as CopyAudioTask, except that it sets recordLoading instead of tempLoading
            // and hands the file to the record player.
            new AsyncTask<File, File, File>() {
                @Override
                public File doInBackground(File... files) {
                    VoiceOverController.copyUriToFile(VoiceOverController.this, soundFileUri, files[0]);
                    return files[0];
                }

                @Override
                public void onPreExecute() {
                    progressLayout7424.setVisibility(View.VISIBLE);
                    VoiceOverController.this.recordLoading.k(Boolean.FALSE);
                }

                @Override
                public void onPostExecute(File file) {
                    if(file != null){
                        progressLayout7424.setVisibility(View.GONE);
                    }
                    // A failed copy deletes the file, so playback is skipped and recordFile keeps
                    // its previous value.
                    if(file.exists()){
                        VoiceOverController.this.recordFile = file;
                        VoiceOverController.this.playRecordSound(file.getAbsolutePath());
                    }
                }
            }.execute(tempFile);
        }
    }

    public void clearTempSound(){
        if(tempFile.exists()){
            tempFile.delete();
            tempFile = null;
        }
        if(tempPlayer != null) {
            // Pausing first resets tempPlaying and tempPlaybackState; stop and release then free
            // the player, and nulling the field makes playTempSound build a fresh one.
            pauseTempPlayer(tempPlayer);
            tempPlayer.stop();;
            tempPlayer.release();
            tempPlayer = null;
        }
        // Leaves tempStartedState FALSE and tempLoading TRUE, the reverse of what a successful
        // playTempSound sets.
        tempStartedState.k(false);
        tempLoading.k(true);
    }

    /**
     * Maps volume on a log curve: 0 gives 1 - log 100 / log 100 = 0, 90 gives 1 - log 10 / log 100
     * = 0.5, and 99 gives 1 - 0 = 1. At 100 the log of zero is negative infinity, so the result is
     * positive infinity, and above 100 it is NaN.
     */
    public final float toLogVolume(float volume) {
        return (float) (1 - Math.log(100 - volume) / Math.log(100));
    }

    /**
     * Pauses only a player that is actually playing, but resets recordPlaying and
     * recordPlaybackState in every case, including a null player.
     */
    public final synchronized void pauseRecordPlayer(MediaPlayer mediaPlayer) {
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        recordPlaying = false;
        recordPlaybackState.k(Boolean.FALSE);
    }
    /**
     * Same as pauseRecordPlayer for the temp track, resetting tempPlaying and tempPlaybackState
     * even when the player is null or idle.
     */
    public final synchronized void pauseTempPlayer(MediaPlayer mediaPlayer) {
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        tempPlaying = false;
        tempPlaybackState.k(Boolean.FALSE);
    }
    public final void playTempSound(String s) {
        // The previous player is paused and released before the field is replaced, so its
        // resources are freed first.
        if (tempPlayer != null) {
            pauseTempPlayer(tempPlayer);
            tempPlayer.release();
        }
        tempPlayer = new MediaPlayer();
        try {
            // TRUE is set before the data source is opened, so observers see TRUE even when
            // setDataSource or prepare then throws and the catch sets it back to FALSE.
            tempStartedState.k(Boolean.TRUE);
            tempPlayer.setDataSource(s);
            // prepare runs synchronously, so when it is called from the copy task's onPostExecute
            // it blocks the main thread until the file is ready.
            tempPlayer.prepare();
            tempPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            // On any failure the exception is swallowed and this line is skipped, and
            // tempStartedState is reset to FALSE.
            tempLoading.k(Boolean.FALSE);
        }
        catch (Exception e) {
            tempStartedState.k(Boolean.FALSE);
        }
    }

    public final void playRecordSound(String s) {
        if (recordPlayer != null) {
            pauseRecordPlayer(recordPlayer);
            recordPlayer.release();
        }
        recordPlayer = new MediaPlayer();
        try {
            recordPlayingState.k(Boolean.TRUE);
            recordPlayer.setDataSource(s);
            recordPlayer.prepare();
            // The listener reads the recordPlayer field when playback ends, not the finished
            // mediaPlayer argument, so it pauses whichever record player is current at that time.
            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    pauseRecordPlayer(recordPlayer);
                }
            });
            recordLoading.k(Boolean.FALSE);
        }
        catch (Exception e) {
            recordPlayingState.k(Boolean.FALSE);
        }
    }
    /**
     * Acts as a play/pause switch: while recordPlaying is true it pauses and returns; otherwise a
     * null player is ignored, and a non-null one is seeked to currentPos in milliseconds (5000
     * resumes 5 s in) and started.
     */
    public final synchronized void toggleRecordPlayer(int currentPos, MediaPlayer mediaPlayer) {
        if(recordPlaying) {
            pauseRecordPlayer(mediaPlayer);
            return;
        }
        if(mediaPlayer == null) {
            return;
        }
        try {
            recordPlaying = true;
            recordPlaybackState.k(Boolean.TRUE);
            mediaPlayer.seekTo(currentPos);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same play/pause switch for the temp track, using tempPlaying and tempPlaybackState.
     */
    public final synchronized void toggleTempPlayer(int currentPos, MediaPlayer mediaPlayer) {
        if(tempPlaying) {
            pauseTempPlayer(mediaPlayer);
            return;
        }
        if(mediaPlayer == null) {
            return;
        }
        try {
            tempPlaying = true;
            tempPlaybackState.k(Boolean.TRUE);
            mediaPlayer.seekTo(currentPos);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only tracks flagged as playing are paused, so the state holders of idle tracks are not
     * written.
     */
    public void pauseAll() {
        if(recordPlaying) {
            pauseRecordPlayer(recordPlayer);
        }
        if(tempPlaying) {
            pauseTempPlayer(tempPlayer);
        }
    }
}
