/*
 * MediaScannerConnection callback whose onScanCompleted ignores the scanned path and Uri; it only
 * keeps the activity given to its constructor.
 */
package app.doodle.ui;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public MediaScanListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
