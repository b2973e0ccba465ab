package navigation;

import androidx.navigation.NavDestination;

/**
 * Invented name for NavDestination as the callers read it: the field id is getId(). The other
 * invented destination names (app.nav.Destination, navigation.NavDestination,
 * navigation.NavigationTarget) extend this one, so the destination a NavigationController hands
 * out can be held under each of them.
 */
public class Destination {
    public final NavDestination destination;
    /** NavDestination.getId() */
    public final int id;

    public Destination(NavDestination destination) {
        this.destination = destination;
        this.id = destination.getId();
    }
}
