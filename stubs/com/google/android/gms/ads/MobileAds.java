// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): MobileAds; initialize finishes at once. */
public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
