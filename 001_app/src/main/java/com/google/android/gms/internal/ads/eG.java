package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Generated view binding of fragment_asset (the asset sheet, AssetFragment): i the TabLayout,
 * j the ViewPager2.
 */
public final class eG {
    public final View root;
    public final View i;
    public final View j;

    public eG(View root, View tabLayout, View viewPager) {
        this.root = root;
        this.i = tabLayout;
        this.j = viewPager;
    }

    /** MainActivity's AppBarConfiguration, when this holds that instead of a binding. */
    public androidx.navigation.ui.AppBarConfiguration configuration;

    /** The AppBarConfiguration role (MainActivity): j is its drawer (an Openable view) or null. */
    public eG(androidx.navigation.ui.AppBarConfiguration configuration) {
        this.root = null;
        this.i = null;
        this.j = (View) configuration.getOpenableLayout();
        this.configuration = configuration;
    }

    public final View getRoot() {
        return root;
    }
}
