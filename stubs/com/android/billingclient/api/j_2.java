// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: QueryProductDetailsParams.Product.Builder (b = product id, i = product type). */
public final class j_2 {
    public String b;
    public String i;
}
