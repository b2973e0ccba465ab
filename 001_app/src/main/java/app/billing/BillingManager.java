/*
 * Tracks one in-app product and mirrors its purchase into a stored "addFree" preference and the
 * view model's adFree value. The constructor seeds adFree from the preference and calls
 * billingClient.d(this). When c gets code 0, it requests the product's details, which a
 * BillingResponseListener caches in productDetails, and it queries owned "inapp" purchases. Found
 * purchases go to handlePurchases, which either sends a purchase for acknowledgement or sets the
 * flag. On any other code, or when d is called, a PurchaseTask repeats the connect call after
 * retryDelayMs.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.p;
import com.android.billingclient.api.r_2;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.play_billing.o_2;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class BillingManager implements h, c_2 {
    public final Context context;
    public final b_2 billingClient;
    public final String productId;
    public final String preferenceName;
    public com.android.billingclient.api.f_2 productDetails;
    /**
     * Delay in milliseconds before the next retry. It starts at 1000, doubles each time a retry is
     * posted, and returns to 1000 only when c receives code 0.
     */
    public long retryDelayMs;
    public final BillingViewModel viewModel;
    /**
     * Static, so every BillingManager posts its retries to this same main-thread handler.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Mode 0 listener used for acknowledgements; its a callback stores the flag and posts the
     * "purchased" toast.
     */
    public final BillingResponseListener purchaseListener;

    public BillingManager(Context context, BillingViewModel billingViewModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.viewModel = billingViewModel;
        p4.e_2 clientParams = new p4.e_2(27);
        this.billingClient = new b_2(clientParams, context, this);
        this.retryDelayMs = 1000;
        this.productId = "dranenia_remove_ads";
        this.preferenceName = "dranenia_preference";
        this.billingClient.d(this);
        SharedPreferences sharedPreferences = context.getSharedPreferences("dranenia_preference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The stored flag is set at once (this runs on the main thread), so the home screen
        // already knows it when its view is made.
        Boolean adFree = sharedPreferences.getBoolean("addFree", false);
        billingViewModel.adFree.g(adFree);
        this.purchaseListener = new BillingResponseListener(this, 0);
    }

    public final void handlePurchases(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // A purchase state of 4 is pending; only completed purchases are handled.
            switch (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) {
                // Case 1 falls through into the empty default, so it ends there. A missing
                // purchaseState reads as 1 and is handled as complete.
                case 1:
                    JSONObject json = purchase.c;
                    // A missing "acknowledged" key reads as true, so such a purchase goes to the
                    // already-acknowledged branch.
                    if (!json.optBoolean("acknowledged", true)) {
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        C0.a_2 acknowledgeParams = new C0.a_2(7);
                        acknowledgeParams.i = token;
                        // The flag is not set here; purchaseListener sets it and shows the toast
                        // only once the acknowledgement returns code 0.
                        this.billingClient.a(acknowledgeParams, this.purchaseListener);
                    } else {
                        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.preferenceName, 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        // Reading the stored flag first means a repeated query of the same owned
                        // purchase stores nothing and shows no new toast while the flag stays set.
                        if (!sharedPreferences.getBoolean("addFree", false)) {
                            setAddFree(true);
                            this.viewModel.adFree.f(Boolean.TRUE);
                            new Handler(Looper.getMainLooper()).post(new PurchaseTask(this, 2));
                        }
                    }
                default:
            }
        }
    }

    /**
     * Code 0 with a list hands the purchases on. Code 7 instead queries owned "inapp" purchases
     * with a mode 3 listener, which handles them only if that query returns code 0. Any other code
     * does nothing.
     */
    @Override // com.android.billingclient.api.h
    public final void b(L1.a_2 billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.c == 0 && list != null) {
            handlePurchases(list);
        }
        if (billingResult.c == 7) {
            C0.a_2 queryBuilder = new C0.a_2(8);
            queryBuilder.i = "inapp";
            C0.a_2 queryParams = queryBuilder.b();
            BillingResponseListener purchaseListener = new BillingResponseListener(this, 3);
            this.billingClient.c(queryParams, purchaseListener);
        }
    }

    /**
     * A code-0 result resets the backoff, requests details for productId alone as an "inapp"
     * product, and then queries owned purchases. Any other code schedules a retry.
     */
    @Override // com.android.billingclient.api.c_2
    public final void c(L1.a_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.c == 0) {
            this.retryDelayMs = 1000;
            i_2 paramsBuilder = new i_2();
            j_2 productBuilder = new j_2();
            String str = productBuilder.b = this.productId;
            productBuilder.i = "inapp";
            if (str == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            List productList = s1.a_2.y(new k_2(productBuilder));
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Types equal to "play_pass_subs" are left out, so they never count toward the
            // one-type rule. With the single product built above, the set holds at most one entry.
            HashSet productTypes = new HashSet<>();
            for (k_2 product : (List<k_2>) productList) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.a = com.google.android.gms.internal.play_billing.e_2.o((List) productList);
            i_2 params = new i_2();
            params.a = paramsBuilder.a;
            BillingResponseListener detailsListener = new BillingResponseListener(this, 2);
            b_2 client = this.billingClient;
            // Each of the three branches that calls the listener here passes an empty list, so
            // productDetails keeps its old value, which is null until details first arrive.
            if (!client.b()) {
                L1.a_2 result = r_2.j;
                client.i(p.a(2, 7, result));
                detailsListener.onProductDetailsResponse(result, new ArrayList<>());
            } else if (!client.p_2) {
                o_2.e("BillingClient", "Querying product details is not supported.");
                L1.a_2 result = r_2.o;
                client.i(p.a(20, 7, result));
                detailsListener.onProductDetailsResponse(result, new ArrayList<>());
            } else if (client.h(new l_2(client, params, detailsListener, 0), 30000L, new xy(client, 24, detailsListener), client.e()) == null) {
                L1.a_2 result = client.g();
                client.i(p.a(25, 7, result));
                detailsListener.onProductDetailsResponse(result, new ArrayList<>());
            }
            // This query runs whatever happened to the details request, so an owned purchase still
            // sets the flag when details are missing. Mode 1 also clears the flag when the list
            // comes back empty.
            C0.a_2 queryBuilder = new C0.a_2(8);
            queryBuilder.i = "inapp";
            client.c(queryBuilder.b(), new BillingResponseListener(this, 1));
            return;
        }
        // Reconnect with exponential backoff, capped at 15 minutes.
        mainHandler.postDelayed(new PurchaseTask(this, 1), this.retryDelayMs);
        // Trace: the retries wait 1000, 2000, 4000 and so on up to 512000 ms. The next doubling,
        // 1024000, is cut to 900000, so the eleventh and later retries wait 900000 ms until a
        // code-0 result resets the delay.
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
    }

    /**
     * Schedules the same retry as a failed c, doubling the shared delay without resetting it.
     */
    @Override // com.android.billingclient.api.c_2
    public final void d() {
        mainHandler.postDelayed(new PurchaseTask(this, 1), this.retryDelayMs);
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
    }

    /** Starts the purchase of the product; until its details have arrived, it reconnects. */
    public final void launchPurchase(android.app.Activity activity) {
        com.android.billingclient.api.f_2 details = this.productDetails;
        // productDetails is set only by a non-empty details response, so a call before one has
        // arrived starts no purchase flow.
        if (details == null) {
            this.billingClient.d(this);
            return;
        }
        this.billingClient.launchBillingFlow(activity, details);
    }

    /** Looks up the purchases the account holds; handlePurchases takes any it finds. */
    public final void restorePurchases() {
        C0.a_2 queryBuilder = new C0.a_2(8);
        queryBuilder.i = "inapp";
        this.billingClient.c(queryBuilder.b(), new BillingResponseListener(this, 1));
    }

    /**
     * Writes "addFree" with commit, which returns only after the write, so a later read of the
     * preference, as in handlePurchases, sees the new value. The view model is not touched here.
     */
    public final void setAddFree(boolean z) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.preferenceName, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        edit.putBoolean("addFree", z).commit();
    }
}
