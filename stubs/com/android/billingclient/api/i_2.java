// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: QueryProductDetailsParams and its builder (a = the product list). */
public final class i_2 {
    public List a;
}
