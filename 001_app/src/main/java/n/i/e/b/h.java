package n.i.e.b;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Obfuscated name of androidx {@link ResourcesCompat} used by the doodlify-era code; calls the
 * real class.
 */
public final class h {
    private h() {
    }

    /** ResourcesCompat.getFont(context, id). */
    public static Typeface c(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
