/*
 * Receives billing results for a BillingManager and feeds them back into it. The a method, reached
 * through purchaseListener, stores the flag after a code-0 acknowledgement.
 * onProductDetailsResponse caches the first product's details and offer. The f method passes
 * queried purchases to handlePurchases, and mode decides how the result code is read.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.C_2;

import com.android.billingclient.api.g_2;

import java.util.ArrayList;
import java.util.List;

public final class BillingResponseListener implements com.android.billingclient.api.a_2, g_2 {
    public final BillingManager manager;
    /**
     * Only f reads this: 1 ignores the result code, and every other value needs code 0.
     */
    public final int mode;
    public BillingResponseListener(BillingManager billingManager, int i) {
        this.mode = i;
        this.manager = billingManager;
    }

    /**
     * Ignores mode: any code-0 result stores the flag, sets adFree to true and posts the mode 0
     * toast to the main thread.
     */
    @Override // com.android.billingclient.api.a_2
    public final void a(L1.a_2 billingResult) {
        BillingManager billingManager = this.manager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.c == 0) {
            billingManager.setAddFree(true);
            billingManager.viewModel.adFree.f(Boolean.TRUE);
            new Handler(Looper.getMainLooper()).post(new PurchaseTask(billingManager, 0));
        }
    }

    public final void onProductDetailsResponse(L1.a_2 billingResult, ArrayList arrayList) {
        BillingManager billingManager = this.manager;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // An empty list, as passed by the failure branches in BillingManager.c, leaves
        // productDetails and offerInfo unchanged. Otherwise only the first entry is kept.
        if (!arrayList.isEmpty()) {
            Object obj = arrayList.get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            com.android.billingclient.api.f_2 details = (com.android.billingclient.api.f_2) obj;
            billingManager.productDetails = details;
            C_2 offerLiveData = billingManager.viewModel.offerInfo;
            com.android.billingclient.api.e_2 offerDetails = details.a();
            // offerInfo receives null when details.a() returns null, rather than keeping its
            // earlier value.
            offerLiveData.f(offerDetails != null ? offerDetails.a : null);
        }
    }

    @Override // com.android.billingclient.api.g_2
    public final void f(L1.a_2 billingResult, List list) {
        switch (mode) {
            // Mode 1 ignores the result code: a list with purchases is handled, and an empty list
            // clears the stored flag.
            case 1:
                BillingManager billingManager = this.manager;
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "purchases");
                if (!list.isEmpty()) {
                    billingManager.handlePurchases(list);
                    return;
                } else {
                    billingManager.setAddFree(false);
                    return;
                }
            default:
                BillingManager billingManager2 = this.manager;
                Intrinsics.checkNotNullParameter(billingManager2, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "purchases");
                if (billingResult.c == 0) {
                    billingManager2.handlePurchases(list);
                    return;
                }
                return;
        }
    }
}
