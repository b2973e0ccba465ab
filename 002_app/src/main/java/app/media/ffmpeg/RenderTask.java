/*
 * Turns a rendered video into a saved movie in steps that must run in order. It exports the
 * board's audio, mixes that audio and the voice recording into the video at the chosen volumes,
 * then copies the result to shared storage. The field tempFile carries the video between steps and
 * is replaced by the mixed file when mixing produces one. Below API 29 the copy goes by plain file
 * path; from API 29 it goes through a pending MediaStore row. It leaves outputFile or outputUri
 * set for RenderFinishedRunnable, which onPostExecute posts to the UI thread.
 */
package app.media.ffmpeg;

import android.app.Activity;
import android.content.ContentValues;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import app.doodle.ui.VoiceOverController;
import app.drawing.audio.DrawingAudioExporter;
import b.l.d.s.i;

import com.cytatec.doodlify.MainActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

/**
 * Runs off the UI thread. Mixes board audio and the voice recording into the rendered video, then
 * copies the result into Movies/Dranenia in shared storage.
 */
public class RenderTask extends AsyncTask<Void, Void, Boolean> {

    public MainActivity activity;
    /**
     * Owned by this task: the file is deleted once a mix replaces it and again after a successful
     * copy.
     */
    public File tempFile;
    /**
     * Set only on the pre-29 path; null after a failed copy.
     */
    public File outputFile;
    public String fileName;
    ByteBuffer inputBuffer = ByteBuffer.allocate(1024 * 1024);
    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public int chunkSize = 1024 * 1024;
    /**
     * Set only from API 29; null when the copy failed.
     */
    public Uri outputUri = null;


    public RenderTask(MainActivity activity, File tempFile, String fileName){
        this.activity = activity;
        this.tempFile = tempFile;
        this.fileName = fileName;
    }

    @Override
    public void onPreExecute() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.controlsLayout.setVisibility(View.GONE);
                activity.renderProgressLayout.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public Boolean doInBackground(Void... v) {

        VoiceOverController voiceOverController = activity.doodleController.getDoodleAudioHandler();

        String videoPath = tempFile.getAbsolutePath();

        Activity act = (Activity)voiceOverController.activity;

        // This is the same TempSoundFiles path that RenderFinishedRunnable deletes after the
        // render.
        File DATA_DIR = act.getDataDir();
        File TEMP_SOUND_DIR = new File(DATA_DIR + "/TempSoundFiles");

        if(!TEMP_SOUND_DIR.exists()){
            TEMP_SOUND_DIR.mkdir();
        }

        DrawingAudioExporter exp = new DrawingAudioExporter(voiceOverController.activity.doodleController.board);
        String filePath = null;

        // If the export throws, filePath stays null and mixing uses whatever board audio the
        // controller already referenced.
        try {
            filePath = exp.exportAudio();
        }
        catch (Exception ex){

            ex.printStackTrace();
        }

        // This local shadows the field: later code uses this.tempFile for the video and this name
        // for the exported audio.
        File tempFile = null;

        if(filePath != null){
            tempFile = new File(filePath);

            if(tempFile.exists()){
                // Only an export that exists on disk replaces the controller's reference, so a
                // missing file never reaches the mixer.
                voiceOverController.tempFile = tempFile;
            }
        }

        String outPath = TEMP_SOUND_DIR + "/mixed.mp4";

        try{
            // Volumes are kept as percentages: recordVolume 80 becomes 0.8f and tempVolume 100
            // becomes 1.0f.
            VideoAudioMixer.mixAudioIntoVideo(voiceOverController.activity, videoPath, voiceOverController.recordFile,
                    voiceOverController.tempFile, outPath, (float)voiceOverController.recordVolume / (float)100,
                    (float)voiceOverController.tempVolume / (float)100);

            // delete the generated sound file from the board
            if(tempFile != null && tempFile.exists()){
                // Runs only when the mix returned without throwing; otherwise the exported audio
                // stays referenced by the controller.
                tempFile.delete();
                voiceOverController.tempFile = null;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        File mixedvideo = new File(outPath);

        // Success is judged by the output file existing, not by the call above. If the file is
        // missing, the unmixed video is what gets published.
        if(mixedvideo.exists()){

            // delete the original tempVideo
            this.tempFile.delete();// this is the unmixed temp file
            this.tempFile = mixedvideo;

        }

        File root = null;
        boolean copyFailed = false;


        // Below API 29 the movie is written straight into the public Movies directory. Newer
        // versions go through MediaStore and reach the same Movies/Dranenia location via
        // RELATIVE_PATH.
        if(Build.VERSION.SDK_INT < 29){

            if(this.tempFile != null && this.tempFile.exists()){

                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

                File main_folder = new File(root + "/Dranenia");

                if (!main_folder.exists()) {
                    main_folder.mkdirs();
                }

                // For fileName "clip" this yields .../Movies/Dranenia/clip.mp4; an existing file
                // of that name is overwritten.
                String m_outPath = main_folder + "/" + fileName + ".mp4";

                outputFile = new File(m_outPath);

                try(FileInputStream myinput = new FileInputStream(this.tempFile);
                    FileOutputStream myoutput = new FileOutputStream(outputFile)){

                    byte[] buf = new byte[1024];
                    int i;

                    while ((i = myinput.read(buf)) > 0) {
                        myoutput.write(buf, 0, i);
                    }
                    myinput.close();
                    myoutput.close();
                }
                catch (Exception ex){
                    // The partly written copy is removed and outputFile is cleared, so the finish
                    // step shows the failure toast.
                    i.a().b(ex.getMessage());
                    copyFailed = true;
                    outputFile.delete();
                    outputFile = null;
                }
            }
        }
        else{

            if(this.tempFile != null && this.tempFile.exists()){

                ParcelFileDescriptor parcelFileDescriptor = null;

                FileOutputStream outputStream = null;
                FileInputStream inputStream = null;

                outputUri = null;

                File tempF = this.tempFile;

                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/Dranenia");
                contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, which is why only
                // the first is divided by 1000.
                contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                contentValues.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                // While IS_PENDING is 1 the row is hidden from other apps. It is cleared only
                // after all bytes are written.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

                outputUri = null;

                outputUri = ((Activity) activity).getContentResolver().insert(MediaStore
                        .Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);

                try {

                    // Every step from opening the row's descriptor to clearing the pending flag
                    // sits inside this try, so a failure in any of them marks the copy failed.
                    parcelFileDescriptor =
                            ((Activity) activity).getContentResolver().openFileDescriptor(outputUri, "w");
                    outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

                    inputStream = new FileInputStream(tempF);

                    byte[] bytes = new byte[8192];
                    int n;
                    while ((n = inputStream.read(bytes)) > 0) {
                        outputStream.write(bytes, 0, n);
                    }


                    outputStream.close();
                    inputStream.close();
                    parcelFileDescriptor.close();

                    contentValues.clear();
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);

                    ((Activity) activity).getContentResolver().update(outputUri, contentValues, null, null);

                    // The private copy is removed only after the public row is published.
                    if(tempF.exists()){
                        tempF.delete();
                    }

                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    copyFailed = true;
                }
                finally {
                    // Streams already closed above are closed again harmlessly. closeQuietly skips
                    // nulls and swallows errors, so cleanup cannot replace the earlier outcome.
                    closeQuietly(outputStream);
                    closeQuietly(inputStream);
                    closeQuietly(parcelFileDescriptor);
                }

                // Deleting the half-written pending row means no empty entry is left behind, and
                // clearing outputUri makes the finish step report failure.
                if(copyFailed && outputUri != null){
                    ((Activity) activity).getContentResolver().delete(outputUri, null, null);
                    outputUri = null;
                }
            }
        }

        // Removes the render when the copy succeeded or was skipped, so it does not stay in private
        // storage. A failed copy keeps it.
        if(!copyFailed && this.tempFile != null && this.tempFile.exists()){
            this.tempFile.delete();
        }

        // background task ends here
        return Boolean.valueOf(!copyFailed);
    }

    @Override
    public void onPostExecute(Boolean result) {

        // The Boolean result is not passed on; the finish step decides from outputFile and
        // outputUri alone.
        activity.runOnUiThread(new RenderFinishedRunnable(this));
    }

    /**
     * Called from the finally block, so it accepts null and never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
