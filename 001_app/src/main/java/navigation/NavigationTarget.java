package navigation;

/** Invented name for androidx.navigation.NavDestination; see navigation.Destination. */
public class NavigationTarget extends NavDestination {
    public NavigationTarget(androidx.navigation.NavDestination destination) {
        super(destination);
    }
}
