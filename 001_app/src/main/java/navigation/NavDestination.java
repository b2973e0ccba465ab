package navigation;

/** Invented name for androidx.navigation.NavDestination; see navigation.Destination. */
public class NavDestination extends app.nav.Destination {
    public NavDestination(androidx.navigation.NavDestination destination) {
        super(destination);
    }
}
