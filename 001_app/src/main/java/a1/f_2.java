/*
 * Finds the NavController for a fragment through NavHostFragment and returns it inside a new y_2
 * on each call.
 */
package a1;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import k0.y_2;

/** Invented name for NavHostFragment's companion: d(fragment) = findNavController(fragment). */
public final class f_2 {
    private f_2() {
    }

    /** NavHostFragment.findNavController(fragment) */
    public static y_2 d(Fragment fragment) {
        // NavHostFragment throws IllegalStateException when the fragment has no navigation host
        // above it.
        return new y_2(NavHostFragment.findNavController(fragment));
    }
}
