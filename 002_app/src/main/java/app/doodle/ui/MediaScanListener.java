package app.doodle.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.cytatec.doodlify.MainActivity;

/**
 * The scan result is ignored, and the activity reference is not used.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MainActivity activity;

    public MediaScanListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
