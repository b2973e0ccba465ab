// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): RewardedAd, under
// the obfuscated name the code uses (a = load, b = show). Loading always succeeds at once (on the
// main thread, as the library calls back); showing displays nothing and grants the reward, which
// is no purchase.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import adcallback.AdLoadListener;
import banner.AdRequestWrapper;

public class Vc {
    public final String adUnitId;

    public Vc(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** RewardedAd.load(context, adUnitId, request, callback). */
    public static void a(Context context, String adUnitId, AdRequestWrapper request, AdLoadListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Vc(adUnitId)));
    }

    /** RewardedAd.show(activity, listener). */
    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem(1, "reward"));
        }
    }
}
