/*
 * Runs one deferred job, chosen by the integer type, when run() is called. Only type 0 does work:
 * it finishes a video save by checking an FFmpeg ReturnCode, then either saves the output path to
 * the gallery or shows a failure toast. Both branches hide the fragment's save overlay, so the
 * progress screen goes away whatever the result. The constructor fills the fields once, and run
 * reads them.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.antonkarpenko.ffmpegkit.ReturnCode;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import databinding.BenimeBinding;

/**
 * The type selects the job and the meaning of the three objects. 0 finishes a video save.
 */
public final class DeferredTask implements Runnable {
    public final int type;
    public final Object newFragment;
    public final Object fragment;
    public final Object input;

    /**
     * The argument order is not the field order: obj becomes newFragment, obj2 becomes fragment
     * and obj3 becomes input. For type 0 the arguments must be the ReturnCode, the
     * DraneniaFragment and the output path, in that order, or the casts in run throw
     * ClassCastException.
     */
    public DeferredTask(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.newFragment = obj;
        this.fragment = obj2;
        this.input = obj3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ReturnCode returnCode = (ReturnCode) this.newFragment;
                // Each checkNotNullParameter throws if its object is null, so a null return code,
                // fragment or path fails here before any UI change.
                Intrinsics.checkNotNullParameter(returnCode, "$it");
                DraneniaFragment draneniaFragment = (DraneniaFragment) this.fragment;
                Intrinsics.checkNotNullParameter(draneniaFragment, "this$0");
                String str = (String) this.input;
                Intrinsics.checkNotNullParameter(str, "$path");
                if (returnCode.isValueSuccess()) {
                    draneniaFragment.saveVideoToGallery(str);
                    // The fragment's countdown timer is cancelled only if one was created.
                    CountDownTimer countDownTimer = draneniaFragment.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    BenimeBinding draneniaBinding = draneniaFragment.binding;
                    // The binding must still exist when the job runs; checkNotNull throws
                    // otherwise.
                    Intrinsics.checkNotNull(draneniaBinding);
                    // 4 is View.INVISIBLE, which hides the overlay but keeps its layout space.
                    draneniaBinding.saveOverlay.setVisibility(4);
                } else {
                    // 0 is Toast.LENGTH_SHORT. The overlay is still hidden below so the user can
                    // retry.
                    Toast.makeText(draneniaFragment.requireContext(), "Failed to save video", 0).show();
                    BenimeBinding draneniaBinding2 = draneniaFragment.binding;
                    Intrinsics.checkNotNull(draneniaBinding2);
                    draneniaBinding2.saveOverlay.setVisibility(4);
                }
                return;
            }
            default:
                // Types 1 and up were library code merged into this class (emoji font load,
                // fragment transitions); the libraries run their own.
                return;
        }
    }
}
