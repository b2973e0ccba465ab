// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: AcknowledgePurchaseResponseListener (a = onAcknowledgePurchaseResponse). */
public interface a_2 {
    void a(L1.a_2 billingResult);
}
