package b.g.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Obfuscated name of {@link Glide} used by the doodlify-era code; calls the real class.
 */
public final class c {
    private c() {
    }

    /** Glide.with(context). */
    public static j_2 e(Context context) {
        return new j_2(Glide.with(context));
    }
}
