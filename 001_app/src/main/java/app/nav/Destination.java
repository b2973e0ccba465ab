package app.nav;

import androidx.navigation.NavDestination;

/** Invented name for NavDestination; see navigation.Destination. */
public class Destination extends navigation.Destination {
    public Destination(NavDestination destination) {
        super(destination);
    }
}
