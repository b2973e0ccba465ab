/*
 * Fragment callback for two events: it hides the loading view when an ad loads, and shows a toast
 * when a save request reports false.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Toast;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.gms.internal.ads.ma;

import results.AdLoadCallback;


import listeners.ResultCallback;

import databinding.BenimeBinding;

public final class SaveVideoCallback implements AdLoadCallback, ResultCallback {
    public final DraneniaFragment fragment;

    public SaveVideoCallback(DraneniaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(ma ad) {
        DraneniaFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any exception is printed instead of propagated. This includes the failed binding check
        // once the fragment's view is gone.
        try {
            BenimeBinding dialogLinkUserBinding = this$0.binding;
            Intrinsics.checkNotNull(dialogLinkUserBinding);
            dialogLinkUserBinding.loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        DraneniaFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The result is unboxed, so a null result throws NullPointerException; true does nothing.
        if (!bool) {
            Toast.makeText(this$0.requireContext(), "Permission denied. Cannot save video", Toast.LENGTH_SHORT).show();
        }
    }
}
