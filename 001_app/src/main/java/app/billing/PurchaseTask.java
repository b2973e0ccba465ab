/*
 * Runs one of three actions for a BillingManager, chosen by mode. Mode 0 shows the
 * purchase-completed toast after an acknowledgement, and mode 1 repeats billingClient.d(manager)
 * as a scheduled retry. Any other value shows the already-purchased toast.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;


public final class PurchaseTask implements Runnable {
    public final BillingManager manager;
    public final int mode;
    public PurchaseTask(BillingManager billingManager, int i) {
        this.mode = i;
        this.manager = billingManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                BillingManager billingManager = this.manager;
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                // The duration argument 1 is Toast.LENGTH_LONG.
                Toast.makeText(billingManager.context, "You have purchased the pro version.", 1).show();
                return;
            case 1:
                BillingManager billingManager2 = this.manager;
                Intrinsics.checkNotNullParameter(billingManager2, "this$0");
                // Leaves retryDelayMs alone; the code that posted this task has already doubled
                // it.
                billingManager2.billingClient.d(billingManager2);
                return;
            default:
                BillingManager billingManager3 = this.manager;
                Intrinsics.checkNotNullParameter(billingManager3, "this$0");
                Toast.makeText(billingManager3.context, "You have already purchased the pro version.", 1).show();
                return;
        }
    }
}
