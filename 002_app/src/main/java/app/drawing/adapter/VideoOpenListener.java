/*
 * Opens a clicked video in another app through a chooser titled Open Movie, passing a URI built by
 * FileProvider.b rather than the raw file path.
 */
package app.drawing.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideoOpenListener implements ProjectAdapter.ItemClickListener {
    public VideoOpenListener(VideoFragment fragment) {
        this.fragment = fragment ;
    }
    @Override
    public void onItemClick(View view, File file, int position) {
        Intent intent = new Intent("android.intent.action.VIEW");
        String str = "video/mp4";
        // The authority is the package name plus .provider, and the type is always video/mp4
        // whatever the file is.
        Uri parse = FileProvider.b(fragment.v(), fragment.v().getPackageName() + ".provider", file);
        intent.setDataAndType(parse, str);
        // setFlags replaces every flag with FLAG_ACTIVITY_NO_HISTORY, so the read-permission grant
        // in addFlags must come after it.
        intent.setFlags(1073741824);
        intent.addFlags(1);
        Intent createChooser = Intent.createChooser(intent, "Open Movie");
        // An ActivityNotFoundException from J0 is swallowed, so the click then does nothing.
        try {
            fragment.J0(createChooser);
        } catch (ActivityNotFoundException e) {
        }
    }
    public final VideoFragment fragment ;

}
