package fragment;

import compat.ActionBarActivity;

/**
 * Invented name for androidx Fragment; see fragmentbase.BaseFragment for its two callbacks.
 * M() is requireActivity() under its obfuscated name, typed as the app's host activity (the one
 * activity that hosts fragments); j() is getContext(), O() requireView(). e0.u_2 (and through it
 * fragments.BaseFragment) extends this class, since callers hold all three kinds in fields of
 * this type (ViewModelLookup).
 */
public class BaseFragment extends app.fragments.BaseFragment {

    /** requireActivity() */
    public final ActionBarActivity M() {
        return (ActionBarActivity) requireActivity();
    }

    /** getContext() */
    public final android.content.Context j() {
        return getContext();
    }

    /** requireView() */
    public final android.view.View O() {
        return requireView();
    }
}
