/*
 * Shows an app-open ad when onStart arrives through the e_2 interface, as long as ads are still
 * allowed. The application registers itself for activity lifecycle callbacks, and
 * onActivityStarted records the latest started activity as currentActivity. onStart uses that
 * activity either to show a cached ad younger than four hours or to start loading a new one. An
 * AppOpenAdManager created in onCreate holds the shared state: the cached ad, its load time,
 * whether an ad is on screen and the remaining show count.
 */
package com.cytatec.dranenia;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.I_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.u_2;

import com.bumptech.glide.load.data.l_2;
import com.google.android.gms.internal.ads.T5;


import java.util.Date;

import piemods.Protect;

import core.AppOpenAdCallback;
import core.AppOpenAdManager;

public final class DraneniaApplication extends Application implements Application.ActivityLifecycleCallbacks, e_2 {
    /**
     * Name of the SharedPreferences file whose addFree boolean turns the ad off when it is true.
     */
    public final String preferenceName = "dranenia_preference";
    public AppOpenAdManager appOpenAdManager;
    /**
     * Null until an activity starts. While it is null, onStart does nothing.
     */
    public Activity currentActivity;

    static {
        // Runs once when the class is loaded, before onCreate.
        Protect.initDcc();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        I_2 processOwner = I_2.p;
        I_2.p.m.a(this);
        AppOpenAdManager manager = new AppOpenAdManager();
        // Starts with three shows allowed. onStart shows nothing once showsLeft is zero or less.
        manager.showsLeft = 3;
        appOpenAdManager = manager;
    }

    @Override
    public final void onStart(u_2 owner) {
        Activity activity = this.currentActivity;
        if (activity != null) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager == null) {
                // Kotlin lateinit check. The call throws, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
            // The ad is gated by three checks in order: shows remaining, addFree not set in
            // preferences, and no ad already on screen.
            if (appOpenAdManager.showsLeft > 0) {
                SharedPreferences sharedPreferences = getSharedPreferences(preferenceName, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                if (!sharedPreferences.getBoolean("addFree", false)) {
                    AppOpenAdManager manager = this.appOpenAdManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                        throw null;
                    }
                    l_2 listener = new l_2(19);
                    if (!manager.isShowingAd) {
                        // a loaded ad is shown only while it is younger than four hours
                        if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < 14400000L) {
                            T5 ad = manager.appOpenAd;
                            if (ad != null) {
                                // The callback gets the manager, listener and activity, and it is
                                // attached through ad.b.b before ad.b(activity) runs.
                                AppOpenAdCallback callback = new AppOpenAdCallback(manager, listener, activity, 0);
                                ad.b.b = callback;
                            }
                            // Marked as showing before the ad opens, so onActivityStarted stops
                            // replacing currentActivity with activities started while the ad is
                            // up.
                            manager.isShowingAd = true;
                            if (ad != null) {
                                ad.b(activity);
                            }
                        } else {
                            // When no ad is cached or the cached ad is too old, a load starts and
                            // nothing is shown this time.
                            manager.loadAd(activity);
                        }
                    }
                }
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // These callbacks only check their arguments for null. onActivityStarted is the only one
        // that keeps state.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }
        // While an ad is showing, the started activity is ignored, so currentActivity keeps the
        // activity that was in front before the ad.
        if (!appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

}
