/*
 * Receives the result of the rewarded ad load started by WatermarkClickListener. On success it
 * stores the ad in fragment.adView, where DialogButtonListener shows it, and enables the dialog's
 * "Watch Ads" button. On failure it clears adView and tells the user.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.widget.Toast;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.gms.internal.ads.Vc;

import adrequest.AdLoadFailure;
import adcallback.AdLoadListener;
import dialogs.DialogHolder;

public final class RewardAdLoadCallback extends AdLoadListener {
    public final DraneniaFragment fragment;
    public final DialogHolder dialogHolder;

    public RewardAdLoadCallback(DraneniaFragment draneniaFragment, DialogHolder dialogHolder) {
        this.fragment = draneniaFragment;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure loadFailure) {
        DraneniaFragment draneniaFragment = this.fragment;
        // Clearing adView keeps the Watch Ads path from showing a stale ad.
        draneniaFragment.adView = null;
        try {
            // requireContext throws if the fragment is detached when the callback arrives; the
            // catch keeps that from crashing.
            Toast.makeText(draneniaFragment.requireContext(), "Ad not loaded yet. Please try again later.", 0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        Vc rewardedAd = (Vc) obj;
        Intrinsics.checkNotNullParameter(rewardedAd, "reward");
        this.fragment.adView = rewardedAd;
        DialogHolder dialogHolder = this.dialogHolder;
        // The holder's value must be the AlertDialog; -2 is its negative "Watch Ads" button. With
        // no holder, the ad is only stored.
        if (dialogHolder != null) {
            ((AlertDialog) dialogHolder.value).getButton(-2).setEnabled(true);
        }
    }
}
