// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: the library's immutable list (o = copyOf).
 */
public final class e_2 {
    private e_2() {
    }

    public static List o(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
