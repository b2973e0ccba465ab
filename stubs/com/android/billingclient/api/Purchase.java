// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: Purchase. c is the purchase's JSON (productId, purchaseToken, purchaseState,
 * acknowledged).
 */
public final class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }
}
