/*
 * Shows a bottom sheet with a tab bar over a pager of asset groups. In lifecycle order,
 * onCreateDialog adds a show listener, onCreateView stores the inflated views in a binding,
 * onViewCreated builds the tab titles and links pager, adapter and tabs, and onStart sets the
 * sheet's peek height and collapsed state.
 */
package com.cytatec.dranenia.fragments.asset;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BottomSheetShowListener;
import app.ui.MultiCallback;
import app.adapters.AssetPagerAdapter;

import com.google.android.gms.internal.ads.eG;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import sheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatDialog;


import com.google.android.material.tabs.TabLayoutMediator;

import arrays.ArrayExtensions;

import java.util.ArrayList;
import java.util.Collection;

public final class AssetFragment extends BottomSheetDialogFragment {

    /**
     * Empty until onViewCreated replaces it with the resource titles plus "Pick your own" in
     * front.
     */
    public ArrayList tabTitles;

    public eG binding;

    public AssetFragment() {
        tabTitles = new ArrayList();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(0));
        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_asset, viewGroup, false);
        int i = R.id.asset_container;
        // asset_container is only checked for presence and is not kept; i names the first ID whose
        // lookup returned null.
        if (((ConstraintLayout) C_2.h(inflate, R.id.asset_container)) != null) {
            i = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) C_2.h(inflate, R.id.tab_layout);
            if (tabLayout != null) {
                i = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) C_2.h(inflate, R.id.view_pager);
                if (viewPager2 != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                    this.binding = new eG(coordinatorLayout, tabLayout, viewPager2);
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                    return coordinatorLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // If there is no dialog or it is not a BottomSheetDialog, the behaviour setup is skipped.
        AppCompatDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        View findViewById = sheetDialog == null ? null : sheetDialog.findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            BottomSheetBehavior from = BottomSheetBehavior.from(findViewById);
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            // Configure the sheet's behaviour, sized against half the screen height.
            from.setPeekHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.5d));
            // State 4 is STATE_COLLAPSED, so the sheet opens at its peek height: 1000 px on a 2000
            // px screen, or 999 px on 1999 px since the cast truncates. With hideable off it
            // cannot be dragged away.
            from.setState(4);
            from.setHideable(false);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        FrameLayout frameLayout = dialog == null ? null : (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(frameLayout);
        // -1 is MATCH_PARENT, so the sheet can fill the screen when expanded; checkNotNull throws
        // if the dialog or its design_bottom_sheet view is absent.
        frameLayout.getLayoutParams().height = -1;
        String[] stringArray = getResources().getStringArray(R.array.asset_groups);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        Collection collection = (Collection) ArrayExtensions.asList(stringArray);
        // A new ArrayList is growable, so inserting at index 0 works; three entries in
        // asset_groups give four pages, with "Pick your own" at position 0.
        ArrayList arrayList = new ArrayList(collection);
        this.tabTitles = arrayList;
        arrayList.add(0, "Pick your own");
        AssetPagerAdapter assetPagerAdapter = new AssetPagerAdapter(this.tabTitles, this);
        // With saving disabled, no earlier pager state is restored over the adapter set next.
        eG assetFragmentBinding = this.binding;
        Intrinsics.checkNotNull(assetFragmentBinding);
        ((ViewPager2) assetFragmentBinding.j).setSaveEnabled(false);
        eG assetFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(assetFragmentBinding2);
        ((ViewPager2) assetFragmentBinding2.j).setAdapter(assetPagerAdapter);
        eG assetFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(assetFragmentBinding3);
        eG assetFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(assetFragmentBinding4);
        // attach must follow setAdapter, since TabLayoutMediator requires the pager to have an
        // adapter; the callback then sets up each tab.
        new TabLayoutMediator((TabLayout) assetFragmentBinding3.i, (ViewPager2) assetFragmentBinding4.j, new MultiCallback(this, 0)).attach();
    }
}
