package k0;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

/**
 * Invented name for NavBackStackEntry with obfuscated members: d = getViewModelStore,
 * c = getDefaultViewModelCreationExtras, s = its default view model factory.
 */
public final class g_2 {
    public final NavBackStackEntry entry;
    /** getDefaultViewModelProviderFactory() */
    public final ViewModelProvider.Factory s;

    public g_2(NavBackStackEntry entry) {
        this.entry = entry;
        this.s = entry.getDefaultViewModelProviderFactory();
    }

    /** getViewModelStore() */
    public final ViewModelStore d() {
        return entry.getViewModelStore();
    }

    /** getDefaultViewModelCreationExtras() */
    public final CreationExtras c() {
        return entry.getDefaultViewModelCreationExtras();
    }
}
