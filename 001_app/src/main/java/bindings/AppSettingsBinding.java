package bindings;

import android.view.View;

/**
 * Generated view binding of fragment_app_settings: its six rows, in the order AppSettingsFragment
 * looks them up. firstRow is the row for buying the ad-free version, which a paid user does not
 * see.
 */
public final class AppSettingsBinding {
    public View firstRow;
    public View secondRow;
    public View thirdRow;
    public View fourthRow;
    public View fifthRow;
    public View sixthRow;
}
