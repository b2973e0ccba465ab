// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AppOpenAd, under the obfuscated name the app calls. load() hands a loaded ad to the
 * callback on the main thread; b(activity) shows nothing: it reports the ad shown and at once
 * dismissed to the callback held in b.b.
 */
public final class T5 {
    /** Receives the loaded ad (onAdLoaded) or the failure (onAdFailedToLoad). */
    public interface LoadCallback {
        void onAdLoaded(T5 ad);

        void onAdFailedToLoad(String error);
    }

    /** The ad's content holder: b is its FullScreenContentCallback. */
    public static final class Content {
        public FullScreenContentCallback b;
    }

    public final String adUnitId;
    public final Content b = new Content();

    private T5(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, Object request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new T5(adUnitId)));
    }

    /** show: nothing appears; the callback hears shown, then dismissed. */
    public final void b(Activity activity) {
        FullScreenContentCallback callback = b.b;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
