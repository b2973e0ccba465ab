package k0;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Invented name for NavController with obfuscated members: g = getCurrentDestination,
 * l = navigate(resId), f = getBackStackEntry(destinationId), n = popBackStack.
 */
public final class y_2 {
    public final NavController controller;

    public y_2(NavController controller) {
        this.controller = controller;
    }

    /** getCurrentDestination(), or null when the graph has none yet. */
    public final u_2 g() {
        NavDestination destination = controller.getCurrentDestination();
        return destination == null ? null : new u_2(destination);
    }

    /** navigate(resId) */
    public final void l(int resId) {
        controller.navigate(resId);
    }

    /** getBackStackEntry(destinationId) */
    public final g_2 f(int destinationId) {
        return new g_2(controller.getBackStackEntry(destinationId));
    }

    /** popBackStack() */
    public final boolean n() {
        return controller.popBackStack();
    }
}
