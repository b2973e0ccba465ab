/*
 * Handles the two button presses of the watermark dialog that WatermarkClickListener builds. Type
 * 0 starts an in-app purchase through the fragment's billing view model. Type 1 shows the rewarded
 * ad held in fragment.adView, passes a RewardEarnedListener to receive the reward, and then
 * dismisses the dialog. Any other type does nothing.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.gms.internal.ads.Vc;

import app.billing.BillingViewModel;

/**
 * Types 0 and 1 expect a DraneniaFragment as target.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object fragment;

    public DialogButtonListener(Object obj, int i) {
        this.type = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.fragment;
        switch (this.type) {
            case 0: {
                // The cast of settingsViewModel's value to BillingViewModel must hold; purchase
                // launch needs the hosting activity.
                DraneniaFragment draneniaFragment = (DraneniaFragment) target;
                Intrinsics.checkNotNullParameter(draneniaFragment, "this$0");
                ((BillingViewModel) draneniaFragment.settingsViewModel.getValue()).launchPurchase(draneniaFragment.requireActivity());
                return;
            }
            case 1: {
                DraneniaFragment draneniaFragment = (DraneniaFragment) target;
                Intrinsics.checkNotNullParameter(draneniaFragment, "this$0");
                Vc rewardedAd = draneniaFragment.adView;
                // adView stays null until RewardAdLoadCallback stores a loaded ad.
                // DialogShowListener keeps this button disabled until then; if the ad is missing
                // anyway, the press only dismisses the dialog.
                if (rewardedAd != null) {
                    rewardedAd.b(draneniaFragment.requireActivity(), new RewardEarnedListener(draneniaFragment));
                }
                // The dialog is dismissed whether or not an ad was shown.
                dialogInterface.dismiss();
                return;
            }
            default:
                // Other kinds were the image cropper's camera/gallery choice, library code that
                // the cropper runs itself.
                return;
        }
    }
}
