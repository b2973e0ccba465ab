package k0;

import androidx.navigation.NavDestination;

/** Invented name for NavDestination with its obfuscated id field: o = getId(). */
public final class u_2 {
    public final NavDestination destination;
    /** getId() */
    public final int o;

    public u_2(NavDestination destination) {
        this.destination = destination;
        this.o = destination.getId();
    }
}
