/*
 * Sends a click to the billing view model: mode 0 calls onPrimaryAction and any other mode calls
 * onSecondaryAction, each passing fragment.M(). The view model is looked up through
 * fragment.viewModel on every click.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.cytatec.dranenia.billing.BillingFragment;


public final class BillingClickListener implements View.OnClickListener {
    public final BillingFragment fragment;
    public final int mode;
    public BillingClickListener(BillingFragment billingFragment, int i) {
        this.mode = i;
        this.fragment = billingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is tested, so every mode other than 0, not just 1, takes the secondary path.
        switch (mode) {
            case 0:
                BillingFragment billingFragment = this.fragment;
                // This check throws if fragment is null, before the view model is reached.
                Intrinsics.checkNotNullParameter(billingFragment, "this$0");
                ((BillingViewModel) billingFragment.viewModel.getValue()).onPrimaryAction(billingFragment.M());
                return;
            default:
                BillingFragment billingFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(billingFragment2, "this$0");
                ((BillingViewModel) billingFragment2.viewModel.getValue()).onSecondaryAction(billingFragment2.M());
                return;
        }
    }
}
