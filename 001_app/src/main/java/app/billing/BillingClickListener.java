package app.billing;

import android.view.View;

import com.cytatec.dranenia.billing.BillingFragment;

import e5.g_2;

public final class BillingClickListener implements View.OnClickListener {
    public final BillingFragment fragment;
    public final int mode;
    public BillingClickListener(BillingFragment billingFragment, int i) {
        this.mode = i;
        this.fragment = billingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BillingFragment billingFragment = this.fragment;
                g_2.e("this$0", billingFragment);
                ((BillingViewModel) billingFragment.viewModel.getValue()).onPrimaryAction(billingFragment.M());
                return;
            default:
                BillingFragment billingFragment2 = this.fragment;
                g_2.e("this$0", billingFragment2);
                ((BillingViewModel) billingFragment2.viewModel.getValue()).onSecondaryAction(billingFragment2.M());
                return;
        }
    }
}
