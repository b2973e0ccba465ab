// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: ProductDetails (a() = getOneTimePurchaseOfferDetails). */
public final class f_2 {
    public final String productId;
    public final String productType;
    private final e_2 offer;

    public f_2(String productId, String productType, e_2 offer) {
        this.productId = productId;
        this.productType = productType;
        this.offer = offer;
    }

    public final e_2 a() {
        return offer;
    }
}
