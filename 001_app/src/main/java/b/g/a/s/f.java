package b.g.a.s;

import com.bumptech.glide.request.RequestOptions;

/**
 * Obfuscated name of Glide's {@link RequestOptions} used by the doodlify-era code; extends the
 * real one.
 */
public class f extends RequestOptions {
    /** override(width, height). */
    public f m(int width, int height) {
        return (f) override(width, height);
    }
}
