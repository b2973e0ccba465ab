package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Shares one file from a screen through the system chooser. kind is "svg", "animation" or
 * "image" and picks the MIME type.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void shareFile(Object element, Uri uri, String kind) {
        String type;
        if ("svg".equals(kind)) {
            type = "image/svg+xml";
        } else if ("animation".equals(kind)) {
            type = "application/json";
        } else {
            type = "image/*";
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(type);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Fragment) element).startActivity(Intent.createChooser(send, null));
    }
}
