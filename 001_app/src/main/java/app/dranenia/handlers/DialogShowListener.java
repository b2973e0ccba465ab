/*
 * Enables the watermark dialog's "Watch Ads" button only when the fragment already holds a loaded
 * rewarded ad; otherwise the button stays disabled until RewardAdLoadCallback enables it.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;


public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;
    public final DraneniaFragment fragment;

    public DialogShowListener(AlertDialog alertDialog, DraneniaFragment draneniaFragment) {
        this.alertDialog = alertDialog;
        this.fragment = draneniaFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DraneniaFragment draneniaFragment = this.fragment;
        AlertDialog alertDialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(draneniaFragment, "this$0");
        // -2 is DialogInterface.BUTTON_NEGATIVE, the button that WatermarkClickListener labels
        // "Watch Ads".
        alertDialog.getButton(-2).setEnabled(draneniaFragment.adView != null);
    }
}
