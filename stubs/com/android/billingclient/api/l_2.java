// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.BillingResponseListener;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: the product-details query task (kind 0). It answers the products the params name
 * with the details the stand-in client holds.
 */
public final class l_2 implements Callable<Object> {
    private final b_2 client;
    private final i_2 params;
    private final BillingResponseListener listener;
    private final int kind;

    public l_2(b_2 client, i_2 params, BillingResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        ArrayList found = new ArrayList();
        for (Object product : params.a) {
            f_2 details = client.detailsOf(((k_2) product).a);
            if (details != null) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(r_2.ok, found);
        return null;
    }
}
