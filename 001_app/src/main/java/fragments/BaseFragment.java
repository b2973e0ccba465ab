package fragments;

/**
 * Invented name for androidx Fragment; see fragmentbase.BaseFragment for its two callbacks.
 * It extends e0.u_2 (and so fragment.BaseFragment) because callers pass these fragments where
 * those names are expected (ToolsPagerAdapter, ViewModelLookup).
 */
public class BaseFragment extends e0.u_2 {
}
