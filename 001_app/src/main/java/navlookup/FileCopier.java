/*
 * Gets the NavController in charge of a fragment from NavHostFragment and returns it as a
 * NavigationController, which callers use for navigating.
 */
package navlookup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import navigation.NavigationController;

/** Invented name for NavHostFragment's static helper: findNavController(fragment) = findNavController(fragment). */
public final class FileCopier {
    private FileCopier() {
    }

    /** NavHostFragment.findNavController(fragment) */
    public static NavigationController findNavController(Fragment fragment) {
        // No wrapper is cached here; every call asks NavHostFragment again and wraps the result
        // anew.
        return new NavigationController(NavHostFragment.findNavController(fragment));
    }
}
