package compat;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Invented name for AppCompatActivity, with the obfuscated members fragments call on their host
 * (it extends app.activities.ActionBarActivity, the name MediaAdapter takes the host under):
 * A = getSupportFragmentManager, c = getDefaultViewModelCreationExtras, d = getViewModelStore.
 */
public class ActionBarActivity extends app.activities.ActionBarActivity {

    /** getSupportFragmentManager() */
    public final FragmentManager A() {
        return getSupportFragmentManager();
    }

    /** getDefaultViewModelCreationExtras() */
    public final CreationExtras c() {
        return getDefaultViewModelCreationExtras();
    }

    /** getViewModelStore() */
    public final ViewModelStore d() {
        return getViewModelStore();
    }
}
