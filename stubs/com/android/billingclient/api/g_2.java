// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: PurchasesResponseListener (f = onQueryPurchasesResponse). */
public interface g_2 {
    void f(L1.a_2 billingResult, List purchases);
}
