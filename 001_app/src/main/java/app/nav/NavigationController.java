package app.nav;

import androidx.navigation.NavController;

/** Invented name for NavController; see navigation.NavigationController. */
public class NavigationController extends navigation.NavigationController {
    public NavigationController(NavController controller) {
        super(controller);
    }
}
