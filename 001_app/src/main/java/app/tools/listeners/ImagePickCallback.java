package app.tools.listeners;

import android.net.Uri;

import app.activity.ResultCallback;
import app.callbacks.ValueCallback;
import app.lang.Checks;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;

public final class ImagePickCallback implements ValueCallback, ResultCallback {
    public final ToolsFragment fragment;

    public ImagePickCallback(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public void onResult(Object result) {
        Uri uri = (Uri) result;
        ToolsFragment toolsFragment = this.fragment;
        Checks.checkParameter("this$0", toolsFragment);
        // A null Uri means no image was picked, so nothing happens; failures while opening the
        // crop dialog are swallowed.
        if (uri != null) {
            try {
                toolsFragment.showCropDialog(uri);
            } catch (Exception unused) {
            }
        }
    }
}
