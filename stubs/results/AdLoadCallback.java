// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the load callback of
// an ad under the invented names the code uses (ma is the loaded ad).
package results;

import com.google.android.gms.internal.ads.ma;

public interface AdLoadCallback {
    void onAdLoaded(ma ad);
}
