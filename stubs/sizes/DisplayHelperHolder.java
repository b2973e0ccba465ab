// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package sizes;

import util.DisplayHelper;

/** Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the holder of the library's display-size helper. */
public final class DisplayHelperHolder {
    public static final DisplayHelper helper = new DisplayHelper();

    private DisplayHelperHolder() {
    }
}
