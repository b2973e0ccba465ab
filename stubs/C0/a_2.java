// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package C0;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: one merged class for two parameter builders and what they build. Kind 7 is
 * AcknowledgePurchaseParams (i the purchase token), kind 8 QueryPurchasesParams (i the product
 * type). b() builds the params.
 */
public final class a_2 {
    public final int kind;
    public String i;

    public a_2(int kind) {
        this.kind = kind;
    }

    public final a_2 b() {
        if (i == null) {
            throw new IllegalArgumentException(kind == 7 ? "Purchase token must be set" : "Product type must be set");
        }
        a_2 params = new a_2(kind);
        params.i = i;
        return params;
    }
}
