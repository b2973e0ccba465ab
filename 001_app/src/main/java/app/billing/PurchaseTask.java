package app.billing;

import android.widget.Toast;

import e5.g_2;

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
                g_2.e("this$0", billingManager);
                Toast.makeText(billingManager.context, "You have purchased the pro version.", 1).show();
                return;
            case 1:
                BillingManager billingManager2 = this.manager;
                g_2.e("this$0", billingManager2);
                billingManager2.billingClient.d(billingManager2);
                return;
            default:
                BillingManager billingManager3 = this.manager;
                g_2.e("this$0", billingManager3);
                Toast.makeText(billingManager3.context, "You have already purchased the pro version.", 1).show();
                return;
        }
    }
}
