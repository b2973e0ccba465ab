package F;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Invented name for ContextCompat (androidx.core): a = getColor. */
public final class b_2 {
    private b_2() {
    }

    /** ContextCompat.getColor(context, id) */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
