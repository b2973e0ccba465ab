// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package banner;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdSize. defaultSize is the 320 x 50 banner, invalidSize the size given when the
 * screen cannot be measured; adaptive marks an anchored adaptive banner size.
 */
public final class BannerSize {
    public static final BannerSize defaultSize = new BannerSize(320, 50);
    public static final BannerSize invalidSize = new BannerSize(-1, -1);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
