// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): BaseAdView, the banner's view. It loads, shows nothing (an empty view of the
 * ad size's height) and reports no error.
 */
public class BaseBannerView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public boolean loaded;

    public BaseBannerView(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public final void loadAd(AdRequestWrapper request) {
        loaded = true;
    }
}
