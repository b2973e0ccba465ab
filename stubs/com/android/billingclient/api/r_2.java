// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

/** Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: the library's fixed BillingResults. */
public final class r_2 {
    /** SERVICE_DISCONNECTED: the client is not ready. */
    public static final L1.a_2 j = new L1.a_2(-1, "Service connection is disconnected.");
    /** FEATURE_NOT_SUPPORTED: product details are not supported. */
    public static final L1.a_2 o = new L1.a_2(-2, "Querying product details is not supported.");
    /** OK. */
    public static final L1.a_2 ok = new L1.a_2(0, "");
    /** USER_CANCELED. */
    public static final L1.a_2 canceled = new L1.a_2(1, "User canceled.");
    /** SERVICE_TIMEOUT. */
    public static final L1.a_2 timeout = new L1.a_2(-3, "Timeout communicating with service.");

    private r_2() {
    }
}
