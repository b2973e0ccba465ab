package app.navigation;

import android.app.Activity;

import androidx.navigation.Navigation;

import app.nav.NavigationController;

/** Invented name for Navigation's static helper: findNavController(activity, viewId). */
public final class ProductListHelper {
    private ProductListHelper() {
    }

    /** Navigation.findNavController(activity, viewId) */
    public static NavigationController findNavController(Activity activity, int viewId) {
        return new NavigationController(Navigation.findNavController(activity, viewId));
    }
}
