// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package p4;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: the client's pending-purchases parameters (kind 27, enablePendingPurchases).
 */
public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
