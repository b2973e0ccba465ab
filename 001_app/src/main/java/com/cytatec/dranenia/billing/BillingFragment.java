/*
 * Shows a purchase bottom sheet. The constructor sets up a lazily created BillingViewModel, and
 * onCreateView inflates fragment_billing, checks its required views and stores the root, both
 * buttons and the purchase message in a binding. onViewCreated then reads that binding, so it
 * depends on onCreateView running first, which is the fragment lifecycle order.
 */
package com.cytatec.dranenia.billing;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.audio.playback.ViewModelSupplier;
import app.dranenia.handlers.LiveDataObserver;
import app.billing.BillingClickListener;
import app.billing.BillingMenuProvider;
import app.billing.BillingViewModel;
import app.ui.BottomSheetShowListener;
import com.airbnb.lottie.LottieAnimationView;
import widgets.AudioPlaybackController;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import sheet.BottomSheetDialogFragment;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import helpers.ProductListHelper;
import ui.listeners.FieldUpdateAction;
import kotlin.Lazy;

public final class BillingFragment extends BottomSheetDialogFragment {
    public AudioPlaybackController binding;
    /**
     * Lazy holder for BillingViewModel; nothing is created until getValue is first called in
     * onViewCreated.
     */
    public final Lazy viewModel;

    public BillingFragment() {
        this.viewModel = ProductListHelper.viewModels(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                new ViewModelSupplier(6, this), new ViewModelSupplier(7, this), new ViewModelSupplier(8, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The listener is set before the dialog is returned, so it is already in place when the
        // dialog first shows.
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(3));
        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Tying the menu provider to the view lifecycle owner makes the framework remove it when
        // this view is destroyed, so recreating the view does not stack duplicate providers.
        requireActivity().addMenuProvider(new BillingMenuProvider(0), getViewLifecycleOwner());
        View inflate = layoutInflater.inflate(R.layout.fragment_billing, viewGroup, false);
        // i always holds the ID being checked, so when a lookup yields null the exception below
        // names the resource of the first missing view.
        int i = R.id.buy_button;
        Button button = (Button) C_2.h(inflate, R.id.buy_button);
        if (button != null) {
            i = R.id.lottie_animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) C_2.h(inflate, R.id.lottie_animation);
            if (lottieAnimationView != null) {
                i = R.id.purchase_message;
                TextView textView = (TextView) C_2.h(inflate, R.id.purchase_message);
                if (textView != null) {
                    i = R.id.restore_button;
                    Button button2 = (Button) C_2.h(inflate, R.id.restore_button);
                    if (button2 != null) {
                        i = R.id.text_feature_no_ads;
                        TextView textView2 = (TextView) C_2.h(inflate, R.id.text_feature_no_ads);
                        if (textView2 != null) {
                            i = R.id.text_feature_no_watermark;
                            TextView textView3 = (TextView) C_2.h(inflate, R.id.text_feature_no_watermark);
                            if (textView3 != null) {
                                i = R.id.text_feature_pages;
                                TextView textView4 = (TextView) C_2.h(inflate, R.id.text_feature_pages);
                                if (textView4 != null) {
                                    // Only the root, the buy button, the purchase message and the
                                    // restore button go into the binding; the animation and the
                                    // three feature texts are checked for presence and then
                                    // dropped.
                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                    this.binding = new AudioPlaybackController(linearLayout, button, textView, button2, 7);
                                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                    return linearLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null, meaning the layout lacks an ID
        // this code requires.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Observes productState with the view lifecycle owner rather than the fragment as owner, then
     * attaches the click listeners.
     */
    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((BillingViewModel) this.viewModel.getValue()).productState.e(getViewLifecycleOwner(), new LiveDataObserver(11, new FieldUpdateAction(this, 10)));
        // Handler index 0 goes on the binding's firstView and index 1 on its thirdView; both are
        // cast to Button, so those slots must hold Button instances, and checkNotNull throws if
        // onCreateView never set the binding.
        AudioPlaybackController audioPlaybackController = this.binding;
        Intrinsics.checkNotNull(audioPlaybackController);
        ((Button) audioPlaybackController.firstView).setOnClickListener(new BillingClickListener(this, 0));
        AudioPlaybackController audioPlaybackController2 = this.binding;
        Intrinsics.checkNotNull(audioPlaybackController2);
        ((Button) audioPlaybackController2.thirdView).setOnClickListener(new BillingClickListener(this, 1));
    }
}
