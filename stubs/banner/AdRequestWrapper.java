// Stand-in for Google Mobile Ads (play-services-ads): loads, shows nothing.
package banner;

import app.render.TaggedWrapper;

/** Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdRequest, built from its (empty) builder. */
public final class AdRequestWrapper {
    public final TaggedWrapper builder;

    public AdRequestWrapper(TaggedWrapper builder) {
        this.builder = builder;
    }
}
