package navigation;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

/**
 * Invented name for NavController as the callers use it. The current destination comes as a
 * NavigationTarget, which callers also hold as Destination or NavDestination; navigateTo is
 * navigate.
 */
public class NavigationController {
    public final NavController controller;

    public NavigationController(NavController controller) {
        this.controller = controller;
    }

    /** getCurrentDestination(), or null when the graph has none yet. */
    public final NavigationTarget currentDestination() {
        androidx.navigation.NavDestination destination = controller.getCurrentDestination();
        return destination == null ? null : new NavigationTarget(destination);
    }

    /** getCurrentDestination(), or null when the graph has none yet. */
    public final NavigationTarget getCurrentDestination() {
        return currentDestination();
    }

    public final void navigate(int resId) {
        controller.navigate(resId);
    }

    /** navigate(resId) */
    public final void navigateTo(int resId) {
        controller.navigate(resId);
    }

    public final boolean navigateUp() {
        return controller.navigateUp();
    }

    public final boolean popBackStack() {
        return controller.popBackStack();
    }

    public final NavBackStackEntry getBackStackEntry(int destinationId) {
        return controller.getBackStackEntry(destinationId);
    }
}
