// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package util;

/** Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the library's internal display-size helper (not called by the app). */
public final class DisplayHelper {
}
