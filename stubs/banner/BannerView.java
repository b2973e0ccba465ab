// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package banner;

import android.content.Context;

/** Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdView, the banner. */
public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
