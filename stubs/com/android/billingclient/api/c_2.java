// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: BillingClientStateListener (c = onBillingSetupFinished, d =
 * onBillingServiceDisconnected).
 */
public interface c_2 {
    void c(L1.a_2 billingResult);

    void d();
}
