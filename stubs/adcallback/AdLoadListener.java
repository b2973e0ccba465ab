// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads):
// RewardedAdLoadCallback (an AdLoadCallback), under the invented name the code uses.
package adcallback;

import adrequest.AdLoadFailure;

public abstract class AdLoadListener {
    /** ad is the loaded ad (com.google.android.gms.internal.ads.Vc for a rewarded ad). */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadFailure loadFailure) {
    }
}
