// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: QueryProductDetailsParams.Product (a = product id, b = product type). */
public final class k_2 {
    public final String a;
    public final String b;

    public k_2(j_2 builder) {
        this.a = builder.b;
        this.b = builder.i;
    }
}
