package v5;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Invented name for ContextCompat (androidx.core): g = checkSelfPermission. */
public final class k_2 {
    private k_2() {
    }

    /** ContextCompat.checkSelfPermission(context, permission) */
    public static int g(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
