// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: the library's logger (e = warning).
 */
public final class o_2 {
    private o_2() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
