// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: PurchasesUpdatedListener (b = onPurchasesUpdated). */
public interface h {
    void b(L1.a_2 billingResult, List purchases);
}
