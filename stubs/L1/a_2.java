// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package L1;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: BillingResult. c is the response code (0 OK, 1 user cancelled, 2 service
 * unavailable, 6 error, 7 item already owned, 12 network error...), d the debug message.
 */
public final class a_2 {
    public final int c;
    public final String d;

    public a_2(int responseCode, String debugMessage) {
        this.c = responseCode;
        this.d = debugMessage;
    }
}
