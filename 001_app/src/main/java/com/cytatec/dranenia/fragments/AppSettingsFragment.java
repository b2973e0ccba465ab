/*
 * Shows the settings screen as six tappable rows. The constructor sets up a lazily created
 * BillingViewModel, onCreateView inflates fragment_app_settings and stores all six rows in an
 * AppSettingsBinding, and onViewCreated observes the view model's purchase state and gives each
 * row a click listener. The binding written in onCreateView is the only state read back in
 * onViewCreated, so that call order is required.
 */
package com.cytatec.dranenia.fragments;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.LiveDataObserver;
import app.billing.BillingMenuProvider;
import app.billing.BillingViewModel;
import settings.SettingsClickListener;
import androidx.lifecycle.LifecycleOwner;
import bindings.AppSettingsBinding;
import com.google.android.gms.internal.play_billing.C_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import fragment.BaseFragment;
import helpers.ProductListHelper;
import app.audio.playback.ViewModelSupplier;
import ui.listeners.FieldUpdateAction;
import kotlin.Lazy;

public final class AppSettingsFragment extends BaseFragment {

    /**
     * Lazy holder for BillingViewModel; it is resolved on the first getValue call in
     * onViewCreated.
     */
    public final Lazy viewModel;
    public AppSettingsBinding binding;

    public AppSettingsFragment() {
        this.viewModel = ProductListHelper.viewModels(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                new ViewModelSupplier(9, this), new ViewModelSupplier(10, this), new ViewModelSupplier(11, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container)  {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The menu provider is bound to the view lifecycle owner, so it is removed with the view
        // and not duplicated when the view is recreated.
        requireActivity().addMenuProvider(new BillingMenuProvider(1), getViewLifecycleOwner());
        View inflate = layoutInflater.inflate(R.layout.fragment_app_settings, container, false);
        // i tracks the row being checked so the exception below can name the first missing one,
        // for example settings_row_4 if rows 1 to 3 were found.
        int i = R.id.settings_row_1;
        LinearLayout linearLayout = (LinearLayout) C_2.h(inflate, R.id.settings_row_1);
        if (linearLayout != null) {
            i = R.id.settings_row_2;
            LinearLayout linearLayout2 = (LinearLayout) C_2.h(inflate, R.id.settings_row_2);
            if (linearLayout2 != null) {
                i = R.id.settings_row_3;
                LinearLayout linearLayout3 = (LinearLayout) C_2.h(inflate, R.id.settings_row_3);
                if (linearLayout3 != null) {
                    i = R.id.settings_row_4;
                    LinearLayout linearLayout4 = (LinearLayout) C_2.h(inflate, R.id.settings_row_4);
                    if (linearLayout4 != null) {
                        i = R.id.settings_row_5;
                        LinearLayout linearLayout5 = (LinearLayout) C_2.h(inflate, R.id.settings_row_5);
                        if (linearLayout5 != null) {
                            i = R.id.settings_row_6;
                            LinearLayout linearLayout6 = (LinearLayout) C_2.h(inflate, R.id.settings_row_6);
                            if (linearLayout6 != null) {
                                // The root must be a ScrollView; rows are copied into the binding
                                // in ID order, settings_row_1 to firstRow through settings_row_6
                                // to sixthRow.
                                ScrollView scrollView = (ScrollView) inflate;
                                AppSettingsBinding appSettingsBinding = new AppSettingsBinding();
                                appSettingsBinding.firstRow = linearLayout;
                                appSettingsBinding.secondRow = linearLayout2;
                                appSettingsBinding.thirdRow = linearLayout3;
                                appSettingsBinding.fourthRow = linearLayout4;
                                appSettingsBinding.fifthRow = linearLayout5;
                                appSettingsBinding.sixthRow = linearLayout6;
                                this.binding = appSettingsBinding;
                                Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                return scrollView;
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when one of the six row lookups returned null, using the resource name of
        // the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view)  {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view lifecycle owner, not the fragment itself, is passed as the owner when observing
        // purchaseState.
        androidx.lifecycle.C_2 liveData = ((BillingViewModel) this.viewModel.getValue()).purchaseState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FieldUpdateAction updateAction = new FieldUpdateAction(this, 11);
        liveData.e(viewLifecycleOwner, new LiveDataObserver(12, updateAction));
        // Listener indices do not follow row order: secondRow gets 0, fifthRow 1, fourthRow 2,
        // firstRow 3, thirdRow 4 and sixthRow 5, so a row's index, not its position, decides what
        // SettingsClickListener receives. Each step re-reads the binding, and checkNotNull throws
        // if onCreateView did not finish.
        AppSettingsBinding appSettingsBinding = this.binding;
        Intrinsics.checkNotNull(appSettingsBinding);
        ((LinearLayout) appSettingsBinding.secondRow).setOnClickListener(new SettingsClickListener(this, 0));
        AppSettingsBinding appSettingsBinding2 = this.binding;
        Intrinsics.checkNotNull(appSettingsBinding2);
        ((LinearLayout) appSettingsBinding2.fifthRow).setOnClickListener(new SettingsClickListener(this, 1));
        AppSettingsBinding appSettingsBinding3 = this.binding;
        Intrinsics.checkNotNull(appSettingsBinding3);
        ((LinearLayout) appSettingsBinding3.fourthRow).setOnClickListener(new SettingsClickListener(this, 2));
        AppSettingsBinding appSettingsBinding4 = this.binding;
        Intrinsics.checkNotNull(appSettingsBinding4);
        ((LinearLayout) appSettingsBinding4.firstRow).setOnClickListener(new SettingsClickListener(this, 3));
        AppSettingsBinding appSettingsBinding5 = this.binding;
        Intrinsics.checkNotNull(appSettingsBinding5);
        ((LinearLayout) appSettingsBinding5.thirdRow).setOnClickListener(new SettingsClickListener(this, 4));
        AppSettingsBinding appSettingsBinding6 = this.binding;
        Intrinsics.checkNotNull(appSettingsBinding6);
        ((LinearLayout) appSettingsBinding6.sixthRow).setOnClickListener(new SettingsClickListener(this, 5));
    }
}
