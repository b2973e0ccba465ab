package app.billing;

import android.app.Activity;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModel;

/**
 * Activity-wide purchase state of the "dranenia_remove_ads" product. adFree is null until the
 * BillingManager has read the stored "addFree" flag, then TRUE for a paid user and FALSE
 * otherwise. Each alias field is the same object as its counterpart, so writing either one
 * notifies the same observers.
 */
public final class BillingViewModel extends ViewModel {
    /** TRUE once the purchase is known (stored or acknowledged). */
    public final C_2 adFree;
    public final C_2 premium;
    public final C_2 isPremium;
    public final C_2 purchasedData;
    public final C_2 purchaseState;
    /** The product's formatted price, posted when its details arrive. */
    public final C_2 offerInfo;
    /** What the purchase sheet shows: the product's price. */
    public final C_2 productState;
    /** Set by MainActivity once; it survives configuration changes with this view model. */
    public BillingManager billingManager;

    public BillingViewModel() {
        adFree = new C_2();
        premium = adFree;
        isPremium = adFree;
        purchasedData = adFree;
        purchaseState = adFree;
        offerInfo = new C_2();
        productState = offerInfo;
    }

    /** Starts the purchase of the product from the given activity. */
    public final void launchPurchase(Activity activity) {
        BillingManager manager = this.billingManager;
        if (manager != null) {
            manager.launchPurchase(activity);
        }
    }

    /** The purchase sheet's first button: buy. */
    public final void onPrimaryAction(Activity activity) {
        launchPurchase(activity);
    }

    /** The purchase sheet's second button: look up the purchases the account already holds. */
    public final void onSecondaryAction(Activity activity) {
        BillingManager manager = this.billingManager;
        if (manager != null) {
            manager.restorePurchases();
        }
    }
}
