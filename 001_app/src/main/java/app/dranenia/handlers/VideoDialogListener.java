/*
 * Dialog button handler for a saved MP4. Code 0 opens it in a viewer app; any other code offers it
 * to share targets through a chooser titled "Share Movie".
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import ui.BaseFragment;


public final class VideoDialogListener implements DialogInterface.OnClickListener {
    public final DraneniaFragment fragment;
    public final Uri videoUri;
    public final int code;

    public VideoDialogListener(DraneniaFragment ff, Uri uri, int code) {
        this.code = code;
        fragment = ff;
        videoUri = uri;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.code == 0) {
            BaseFragment this$0 = this.fragment;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Uri videoUri = this.videoUri;
            Intrinsics.checkNotNullParameter(videoUri, "$videoUri");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(videoUri, "video/mp4");
            // setFlags replaces any existing flags with the read grant alone, which lets the
            // receiving app read videoUri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no installed app handles ACTION_VIEW for video/mp4, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            this$0.startActivity(intent);
        } else {
            BaseFragment this$02 = this.fragment;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            Uri videoUri2 = this.videoUri;
            Intrinsics.checkNotNullParameter(videoUri2, "$videoUri");
            Intent intent2 = new Intent(Intent.ACTION_SEND);
            intent2.setType("video/mp4");
            // For ACTION_SEND the video travels as EXTRA_STREAM rather than as intent data, with
            // the MIME type set separately.
            intent2.putExtra(Intent.EXTRA_STREAM, videoUri2);
            intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this$02.startActivity(Intent.createChooser(intent2, "Share Movie"));
        }
    }
}
