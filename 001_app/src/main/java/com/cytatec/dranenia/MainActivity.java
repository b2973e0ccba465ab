/*
 * Hosts the app's navigation and shared view models. onCreate inflates the layout with its
 * required toolbar and makes the toolbar the action bar. It wires that bar to the nav host's
 * NavController, so titles and the up button follow the graph. It then creates the billing, export
 * and drawing view models, gives the billing view model its BillingManager and observes the
 * ad-free state. onSupportNavigateUp depends on the appBarConfiguration set in onCreate, and
 * getPreviewBitmap builds a hand preview image and caches it on the drawing view model's editor.
 */
package com.cytatec.dranenia;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.DrawingViewModel;

import app.editor.DrawingEditor;

import common.LazyViewModel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SizeF;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.internal.play_billing.C_2;

import app.billing.BillingManager;
import app.dranenia.handlers.LiveDataObserver;

import ui.listeners.FieldUpdateAction;

import viewmodel.ViewModelProducer;

import com.google.android.gms.internal.ads.eG;

import compat.ActionBarActivity;

import binding.BindingHolder;

import java.util.Map;

import app.helpers.ProductListHelper;

import core.DrawerHandle;

import app.export.ExportViewModel;

import app.billing.BillingViewModel;

import navigation.NavigationController;


import animation.updates.DoodleAssets;

public final class MainActivity extends ActionBarActivity {
    public BindingHolder binding;
    public eG appBarConfiguration;
    /**
     * Each delegate builds its view model on the first getValue. onCreate calls all three, so each
     * exists from the start of the activity.
     */
    public final LazyViewModel billingViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelProducer(this, 5), new ViewModelProducer(this, 4), new ViewModelProducer(this, 6));
    public final LazyViewModel exportViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(ExportViewModel.class), new ViewModelProducer(this, 8), new ViewModelProducer(this, 7), new ViewModelProducer(this, 9));
    public final LazyViewModel drawingViewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelProducer(this, 11), new ViewModelProducer(this, 10), new ViewModelProducer(this, 12));
    /**
     * Kept from onCreateOptionsMenu and null until the menu has been created.
     */
    public Menu optionsMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        Toolbar toolbar = (Toolbar) C_2.h(view, R.id.toolbar);
        if (toolbar == null) {
            // The toolbar is required. If it is absent, onCreate ends with an exception naming the
            // missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
        }
        this.binding = new BindingHolder(0, toolbar, view);
        setContentView(this.binding.root);
        setSupportActionBar((Toolbar) this.binding.firstView);
        // The host is a FragmentContainerView, whose view is not attached yet during onCreate,
        // so the controller is taken from the host fragment itself.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
        // Built from the whole graph, so the graph's start destination counts as top level and
        // shows no up arrow.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        this.appBarConfiguration = new eG(configuration);
        NavigationUI.setupActionBarWithNavController(this, navController, configuration);
        BillingViewModel billingViewModel = (BillingViewModel) this.billingViewModel$delegate.getValue();
        this.exportViewModel$delegate.getValue();
        this.drawingViewModel$delegate.getValue();
        // The view model outlives a recreated activity and keeps its one manager.
        if (billingViewModel.billingManager == null) {
            billingViewModel.billingManager = new BillingManager(getApplicationContext(), billingViewModel);
        }
        // Passes the activity itself as the owner, unlike FirstFragment, which passes its view
        // lifecycle owner.
        billingViewModel.adFree.e(this, new LiveDataObserver(5, new FieldUpdateAction(this, 8)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavigationController navigationController = ProductListHelper.findNavController(this, R.id.nav_host_fragment_content_main);
        eG appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            // Throws if called before onCreate has set appBarConfiguration.
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            throw null;
        }
        navigationController.currentDestination();
        // Returns true when the nav controller moved up. Otherwise the result comes from the
        // superclass.
        return (navigationController.navigateUp() ? true : (DrawerHandle) appBarConfiguration.j != null ? Boolean.FALSE.booleanValue() : false) || super.onSupportNavigateUp();
    }

    /**
     * Returns null when the drawing view model has no editor yet. For a hand style other than
     * nohand, the first call decodes and scales the style's drawable and stores it as the editor's
     * preview. Later calls return that stored bitmap unchanged, even if previewSize or handStyle
     * change. For nohand it returns whatever preview is already stored, which may be null.
     */
    public final Bitmap getPreviewBitmap() {
        DrawingEditor drawingEditor = (DrawingEditor) ((DrawingViewModel) this.drawingViewModel$delegate.getValue()).editor.d();
        if (drawingEditor != null) {
            if (!Intrinsics.areEqual(drawingEditor.handStyle, "nohand")) {
                Map handResources = DoodleAssets.handDrawables;
                if (drawingEditor.preview == null) {
                    Integer integer = (Integer) handResources.get(drawingEditor.handStyle);
                    // Styles missing from handDrawables fall back to R.drawable.handpen.
                    int resourceId = integer != null ? integer.intValue() : R.drawable.handpen;
                    Bitmap bitmap = BitmapFactory.decodeResource(drawingEditor.context.getResources(), resourceId);
                    SizeF previewSize = drawingEditor.previewSize;
                    int width = (int) previewSize.getWidth();
                    int height = (int) previewSize.getHeight();
                    // If either preview dimension is zero or less, the decoded bitmap keeps its
                    // own size.
                    if (height > 0 && width > 0) {
                        // fit the bitmap into the preview size, keeping its aspect ratio
                        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                        float targetWidth = width;
                        float targetHeight = height;
                        // A 200 × 100 bitmap has ratio 2.0. In a 300 × 300 box, 1.0 is not above
                        // 2.0, so height becomes 300 / 2 = 150 and the result is 300 × 150. In a
                        // 400 × 100 box, 4.0 is above 2.0, so width becomes 100 × 2 = 200 and the
                        // result is 200 × 100.
                        if (targetWidth / targetHeight > ratio) {
                            width = (int) (targetHeight * ratio);
                        } else {
                            height = (int) (targetWidth / ratio);
                        }
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
                    }
                    drawingEditor.preview = bitmap;
                }
            }
            return drawingEditor.preview;
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.optionsMenu = menu;
        // Returning true shows the menu inflated from menu_main.
        return true;
    }

}
