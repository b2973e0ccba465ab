// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a loaded ad under
// the obfuscated name the code uses; it shows nothing.
package com.google.android.gms.internal.ads;

public class ma {
    public final String adUnitId;

    public ma(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
