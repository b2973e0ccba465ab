// Stand-in for the Google Play Billing library (com.android.billingclient:billing): answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Play Billing library (com.android.billingclient:billing), under the
 * obfuscated name the app calls: the BillingClient. It connects at once and knows one in-app product,
 * "dranenia_remove_ads". It answers unpaid: the account holds no purchase and a launched
 * purchase ends as cancelled. Only a test's own call to {@link #grantPurchaseForTest} makes the
 * account hold the product (not yet acknowledged), as a completed purchase would.
 */
public final class b_2 {
    /** The one product the stand-in sells. */
    public static final String PRODUCT_ID = "dranenia_remove_ads";

    private static JSONObject grantedPurchase;

    public final Context context;
    public final h purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    /** Whether product details can be queried. */
    public boolean p_2 = true;

    public b_2(p4.e_2 pendingPurchases, Context context, h purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the account now holds the product, unacknowledged. */
    public static synchronized void grantPurchaseForTest(String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("purchaseToken", "test-token-" + productId);
            json.put("purchaseState", 1);
            json.put("acknowledged", false);
            grantedPurchase = json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: the account holds nothing again. */
    public static synchronized void clearPurchasesForTest() {
        grantedPurchase = null;
    }

    private static synchronized List purchases() {
        ArrayList list = new ArrayList();
        if (grantedPurchase != null) {
            try {
                list.add(new Purchase(grantedPurchase.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    /** startConnection: the setup finishes on the main thread. */
    public final void d(c_2 listener) {
        handler.post(() -> {
            ready = true;
            listener.c(r_2.ok);
        });
    }

    /** isReady. */
    public final boolean b() {
        return ready;
    }

    /** acknowledgePurchase. */
    public final void a(C0.a_2 params, a_2 listener) {
        synchronized (b_2.class) {
            if (grantedPurchase != null && params.i.equals(grantedPurchase.optString("purchaseToken"))) {
                try {
                    grantedPurchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.a(r_2.ok);
                return;
            }
        }
        listener.a(new L1.a_2(8, "Item not owned."));
    }

    /** queryPurchasesAsync: the purchases the account holds. */
    public final void c(C0.a_2 params, g_2 listener) {
        listener.f(r_2.ok, purchases());
    }

    /** executeAsync: runs the task at once; the timeout never fires. */
    public final Future h(Callable task, long timeoutMs, Runnable onTimeout, Handler timeoutHandler) {
        FutureTask future = new FutureTask(task);
        future.run();
        return future;
    }

    /** The handler that results are delivered on. */
    public final Handler e() {
        return handler;
    }

    /** The result of a failed executeAsync. */
    public final L1.a_2 g() {
        return ready ? r_2.timeout : r_2.j;
    }

    /** Logs a billing event (nothing to log here). */
    public final void i(p entry) {
    }

    /** The details of a product the stand-in knows, or null. */
    public final f_2 detailsOf(String productId) {
        if (PRODUCT_ID.equals(productId)) {
            return new f_2(PRODUCT_ID, "inapp", new e_2("US$2.99"));
        }
        return null;
    }

    /**
     * launchBillingFlow: the purchase sheet is left at once; the update reports the purchase a
     * test granted, or else the user's cancellation.
     */
    public final L1.a_2 launchBillingFlow(Activity activity, f_2 details) {
        handler.post(() -> {
            List owned = purchases();
            if (owned.isEmpty()) {
                purchasesListener.b(r_2.canceled, null);
            } else {
                purchasesListener.b(r_2.ok, owned);
            }
        });
        return r_2.ok;
    }
}
