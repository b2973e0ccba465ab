package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Invented name for ContextCompat (androidx.core): checkPermission = checkSelfPermission. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** ContextCompat.checkSelfPermission(context, permission) */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
