/*
 * Builds a tabbed screen. onCreateView inflates the layout and checks its four required views.
 * onViewCreated wires a ViewPager2 and its ToolsPagerAdapter to the tab layout and attaches the
 * floating button's click handler. When the billing view model reports ad-free as false, it also
 * adds an adaptive banner sized to the screen. The binding lives from onCreateView until
 * onDestroyView clears it, and every step of onViewCreated reads views through it. Two view models
 * are taken lazily, one for billing state and one for project creation, and onResume notifies the
 * second each time the fragment resumes.
 */
package com.cytatec.dranenia;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.LiveDataObserver;

import ui.listeners.FieldUpdateAction;

import ui.listeners.CreateProjectViewModel;

import app.settings.callbacks.ClickHandler;

import app.settings.callbacks.ViewModelLookup;

import banner.AdRequestWrapper;
import banner.BannerSize;
import banner.BannerView;
import banner.BaseBannerView;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.C_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.id;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import common.LazyViewModel;

import fragments.BaseFragment;
import androidx.lifecycle.LifecycleOwner;


import app.helpers.ProductListHelper;

import tabs.TabMediator;

import app.adapters.ToolsPagerAdapter;

import app.billing.BillingViewModel;

import animation.listeners.TabConfigurator;

import app.render.TaggedWrapper;

import sizes.DisplayHelperHolder;

import util.DisplayHelper;

public final class FirstFragment extends BaseFragment {
    public ToolsPagerAdapter viewPagerAdapter;
    public id binding;
    /**
     * Neither view model is built until its getValue is first called. onViewCreated reads the
     * billing one and onResume reads the project one.
     */
    public final LazyViewModel viewModel$delegate = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelLookup(18, this), new ViewModelLookup(19, this), new ViewModelLookup(20, this));
    public final LazyViewModel createProjectViewModel$delegate = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateProjectViewModel.class), new ViewModelLookup(21, this), new ViewModelLookup(22, this), new ViewModelLookup(23, this));

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.viewPagerAdapter = new ToolsPagerAdapter(this);
        id pagerBinding = binding;
        Intrinsics.checkNotNull(pagerBinding);
        ((ViewPager2) pagerBinding.l).setSaveEnabled(false);
        id adapterBinding = binding;
        Intrinsics.checkNotNull(adapterBinding);
        ToolsPagerAdapter viewPagerAdapter = this.viewPagerAdapter;
        if (viewPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        ((ViewPager2) adapterBinding.l).setAdapter(viewPagerAdapter);
        id tabBinding = binding;
        Intrinsics.checkNotNull(tabBinding);
        id mediatorBinding = binding;
        Intrinsics.checkNotNull(mediatorBinding);
        TabConfigurator configurator = new TabConfigurator(8);
        TabLayout tabLayout = (TabLayout) tabBinding.k;
        ViewPager2 viewPager = (ViewPager2) mediatorBinding.l;
        new TabMediator(tabLayout, viewPager, configurator).attach();
        id fabBinding = binding;
        Intrinsics.checkNotNull(fabBinding);
        ClickHandler clickHandler = new ClickHandler(this, 3);
        ((FloatingActionButton) fabBinding.j).setOnClickListener(clickHandler);
        LazyViewModel billingViewModel = this.viewModel$delegate;
        // Only an explicit false builds a banner. A null or true value leaves the container as it
        // is.
        if (Intrinsics.areEqual(((BillingViewModel) billingViewModel.getValue()).adFree.d(), Boolean.FALSE)) {
            Context context = requireContext();
            BaseBannerView bannerView = new BannerView(context);
            bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width;
            // API 30 and up read the current window bounds. Older versions use the display width
            // in pixels.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics = requireActivity().getWindowManager().getCurrentWindowMetrics();
                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
                width = currentWindowMetrics.getBounds().width();
            } else {
                width = displayMetrics.widthPixels;
            }
            // The pixel width becomes dp by dividing by density and truncating: 1080 px at density
            // 3.0 gives 360 dp.
            int widthDp = (int) (width / displayMetrics.density);
            Context sizeContext = requireContext();
            BannerSize defaultSize = BannerSize.defaultSize;
            DisplayHelper displayHelper = DisplayHelperHolder.helper;
            // The screen height is read from the application context's resources when there is an
            // application context, and from this context otherwise.
            Resources resources = (sizeContext.getApplicationContext() != null ? sizeContext.getApplicationContext()
                    : sizeContext).getResources();
            DisplayMetrics screenMetrics;
            int round;
            if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // The dp height is rounded: 1920 px at density 3.0 gives 640 dp. Missing
                // resources, metrics or configuration give -1, which selects invalidSize.
                round = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                round = -1;
            }
            BannerSize adSize;
            if (round == -1) {
                adSize = BannerSize.invalidSize;
            } else {
                // height follows the width, at most 90 dp or 15% of the screen height and at least 50 dp
                int min = Math.min(90, Math.round(round * 0.15F));
                // Take a 360 dp wide, 640 dp tall screen. The cap is min(90, round(96)) = 90.
                // Since 360 is at most 432, the width rule gives round(360 / 320 × 50) = 56, and
                // min(56, 90) = 56 and max(56, 50) = 56 make the banner 360 × 56. A 700 dp width
                // gives round(700 / 728 × 90) = 87. Widths 633 to 655 get a fixed 81 and widths
                // 433 to 526 a fixed 68. A 300 dp width gives 47, which is raised to the 50 dp
                // floor.
                int max = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                        : widthDp > 632 ? 81
                        : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F) : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), min),
                        50);
                adSize = new BannerSize(widthDp, max);
            }
            adSize.adaptive = true;
            bannerView.setAdSize(adSize);
            id clearBinding = binding;
            Intrinsics.checkNotNull(clearBinding);
            ((FrameLayout) clearBinding.i).removeAllViews();
            id addBinding = binding;
            Intrinsics.checkNotNull(addBinding);
            ((FrameLayout) addBinding.i).addView(bannerView);
            TaggedWrapper wrapper = new TaggedWrapper(1);
            bannerView.loadAd(new AdRequestWrapper(wrapper));
        }
        // The view lifecycle owner is passed here, and it ends at onDestroyView, where binding is
        // also cleared.
        C_2 adFree = ((BillingViewModel) billingViewModel.getValue()).adFree;
        LifecycleOwner owner = getViewLifecycleOwner();
        FieldUpdateAction action = new FieldUpdateAction(this, 7);
        adFree.e(owner, new LiveDataObserver(6, action));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. onViewCreated would fail its checkNotNull calls if it ran
        // after this without a new onCreateView.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        // missingId is advanced before each lookup, so the exception below names the first view
        // that was not found. For example, a layout without the tab layout reports tab_layout.
        int missingId = R.id.ad_view_container;
        FrameLayout adContainer = (FrameLayout) com.google.android.gms.internal.play_billing.C_2.h(view, R.id.ad_view_container);
        if (adContainer != null) {
            missingId = R.id.fab;
            FloatingActionButton button = (FloatingActionButton) com.google.android.gms.internal.play_billing.C_2.h(view,
                    R.id.fab);
            if (button != null) {
                missingId = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) com.google.android.gms.internal.play_billing.C_2.h(view, R.id.tab_layout);
                if (tabLayout != null) {
                    missingId = R.id.view_pager;
                    ViewPager2 pager = (ViewPager2) com.google.android.gms.internal.play_billing.C_2.h(view, R.id.view_pager);
                    if (pager != null) {
                        ConstraintLayout root;
                        // The root is the inflated view itself, cast to ConstraintLayout.
                        binding = new id(root = (ConstraintLayout) view, adContainer, button, tabLayout, pager);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume sends TRUE to fragmentResumed. The view model is built here if this is its
        // first use.
        CreateProjectViewModel viewModel = (CreateProjectViewModel) createProjectViewModel$delegate.getValue();
        Boolean resumed = Boolean.TRUE;
        viewModel.fragmentResumed.g(resumed);
    }

}
