// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: the library's log entry builder (a = failure entry: reason, operation, result). */
public final class p {
    public final int reason;
    public final int operation;
    public final L1.a_2 result;

    private p(int reason, int operation, L1.a_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static p a(int reason, int operation, L1.a_2 result) {
        return new p(reason, operation, result);
    }
}
