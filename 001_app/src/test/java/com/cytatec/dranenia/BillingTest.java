/*
 * Checks the ad-free purchase flow and the app-open ad under Robolectric. Tests start
 * MainActivity, open screens through menu items and settings rows, and read results from the
 * BillingViewModel, the navigation controller's current destination, the ad container and the
 * addFree flag in dranenia_preference. Purchases are granted and cleared through test calls on the
 * billing class. The app-open test calls DraneniaApplication.onStart directly and sets the
 * AppOpenAdManager's fields to force each case.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.BillingViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.b_2;

import core.AppOpenAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The purchase sheet, the paid/free split, app settings, privacy policy and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Runs after every test, passed or failed, so that a purchase granted with
     * grantPurchaseForTest in one test is not present in the next; Robolectric resets the
     * preferences between tests on its own.
     */
    @After
    public void unpaid() {
        b_2.clearPurchasesForTest();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing the clock, so posted
        // navigation and UI updates land before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The last fragment in the host's child manager is the one added most recently, which
        // after a navigation is the destination on screen.
        return host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
    }

    @Test
    public void purchaseStaysUnpaidUntilTheStoreReportsIt() {
        MainActivity activity = start();
        BillingViewModel billing = new ViewModelProvider(activity).get(BillingViewModel.class);
        ViewGroup banner = activity.findViewById(R.id.ad_view_container);
        assertEquals(Boolean.FALSE, billing.adFree.getValue());
        // Unpaid, the container starts with one child; a test that starts paid finds none.
        assertEquals(1, banner.getChildCount());

        // the 'pro' item of the home menu opens the purchase sheet, which shows the price
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_pro));
        idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        assertEquals(R.id.billingFragment, nav.getCurrentDestination().getId());
        Fragment sheet = current(activity);
        android.widget.TextView message = sheet.requireView().findViewById(R.id.purchase_message);
        assertTrue(message.getText().toString().contains("2.99"));

        // buying ends cancelled: still free
        sheet.requireView().findViewById(R.id.buy_button).performClick();
        idle();
        // A buy click without a granted purchase leaves adFree false and does not set the stored
        // addFree flag.
        assertEquals(Boolean.FALSE, billing.adFree.getValue());
        assertFalse(activity.getSharedPreferences("dranenia_preference", 0).getBoolean("addFree", false));

        // the store reports the purchase: acknowledged, stored, ads and the 'pro' item go
        b_2.grantPurchaseForTest("dranenia_remove_ads");
        sheet.requireView().findViewById(R.id.buy_button).performClick();
        idle();
        // With a purchase granted, the same click makes adFree true and stores addFree, the flag
        // the next test sets before starting.
        assertEquals(Boolean.TRUE, billing.adFree.getValue());
        assertTrue(activity.getSharedPreferences("dranenia_preference", 0).getBoolean("addFree", false));
        nav.popBackStack();
        idle();
        // The menu is rebuilt so that its items reflect the purchase; the pro item must now be
        // hidden and the banner gone.
        activity.invalidateOptionsMenu();
        idle();
        assertFalse(activity.optionsMenu.findItem(R.id.action_pro).isVisible());
        assertEquals(android.view.View.GONE, banner.getVisibility());
    }

    @Test
    public void storedPurchaseStartsPaidWithoutBanner() {
        // commit() writes synchronously, so the flag is stored before the activity reads
        // preferences at start.
        RuntimeEnvironment.getApplication().getSharedPreferences("dranenia_preference", 0).edit().putBoolean("addFree", true).commit();
        b_2.grantPurchaseForTest("dranenia_remove_ads");
        MainActivity activity = start();
        ViewGroup banner = activity.findViewById(R.id.ad_view_container);
        // Starting paid, the container is left empty rather than filled and then hidden.
        assertEquals(0, banner.getChildCount());
        // the settings row that opens the purchase sheet is hidden
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        idle();
        // settings_row_1 is the row that leads to the purchase sheet, as the next test shows.
        assertEquals(android.view.View.GONE, current(activity).requireView().findViewById(R.id.settings_row_1).getVisibility());
    }

    @Test
    public void settingsRowsOpenPurchaseSheetAndPrivacyPolicy() {
        MainActivity activity = start();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        Fragment settings = current(activity);
        settings.requireView().findViewById(R.id.settings_row_2).performClick();
        idle();
        WebView web = current(activity).requireView().findViewById(R.id.webView);
        // The privacy row loads a bundled asset; the WebView shadow records the last URL it was
        // asked to load.
        assertEquals("file:///android_asset/Privacy Policy.html", shadowOf(web).getLastLoadedUrl());
        nav.popBackStack();
        idle();
        current(activity).requireView().findViewById(R.id.settings_row_1).performClick();
        idle();
        assertEquals(R.id.billingFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void appOpenAdShowsAtMostThreeTimesOnlyFreshAndNeverWhenPaid() {
        // The app-open ad is driven through the application's onStart, passed the running
        // activity, rather than by sending the app to the background.
        DraneniaApplication app = (DraneniaApplication) RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppOpenAdManager manager = app.appOpenAdManager;
        // the first return loads an ad; later returns show one (the stand-in shows nothing)
        app.onStart(controller.get());
        idle();
        // The first start only loads an ad, so no show is used up.
        assertEquals(3, manager.showsLeft);
        // an ad older than four hours is not shown: a new one is loaded instead
        manager.loadTime -= 5 * 3600 * 1000L;
        app.onStart(controller.get());
        idle();
        assertEquals(3, manager.showsLeft);
        // Clearing the ad and the loading flag lets the next start begin a fresh load; after that
        // start and five more, the count of shows left has reached 0.
        manager.appOpenAd = null;
        manager.isLoadingAd = false;
        app.onStart(controller.get());
        idle();
        for (int i = 0; i < 5; i++) {
            app.onStart(controller.get());
            idle();
        }
        assertEquals(0, manager.showsLeft);
        // never while the purchase is stored
        manager.showsLeft = 3;
        // With addFree stored, a start leaves the reset count of 3 untouched.
        app.getSharedPreferences("dranenia_preference", 0).edit().putBoolean("addFree", true).commit();
        app.onStart(controller.get());
        idle();
        assertEquals(3, manager.showsLeft);
    }
}
