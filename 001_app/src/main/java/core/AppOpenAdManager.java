package core;

import android.content.Context;

import com.google.android.gms.internal.ads.T5;

import java.util.Date;

import app.render.TaggedWrapper;

import banner.AdRequestWrapper;

/**
 * Holds the app-open ad that DraneniaApplication shows on a return to the foreground: the loaded
 * ad and when it loaded, whether one is loading or on screen, and how many shows are left.
 */
public final class AppOpenAdManager {
    /** Told when an app-open ad has finished showing (or could not show). */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public T5 appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;
    public int showsLeft;

    /** Loads one ad for a later start, unless one is loading or a fresh one is held. */
    public final void loadAd(Context context) {
        if (isLoadingAd || (appOpenAd != null && new Date().getTime() - loadTime < 14400000L)) {
            return;
        }
        isLoadingAd = true;
        T5.load(context, AD_UNIT_ID, new AdRequestWrapper(new TaggedWrapper(1)), new T5.LoadCallback() {
            @Override
            public void onAdLoaded(T5 ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(String error) {
                isLoadingAd = false;
            }
        });
    }
}
