package settings;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.fragments.AppSettingsFragment;

/**
 * Click listener of the app settings rows; mode is the row's listener index. Mode 3 (the first
 * row) opens the purchase sheet, mode 0 (the second row) the privacy policy. The other rows have
 * no action the code implies, so they do nothing.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final AppSettingsFragment fragment;
    public final int mode;

    public SettingsClickListener(AppSettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Navigate only from the settings screen, so a repeated click does nothing.
        if (destination == null || destination.getId() != R.id.appSettingsFragment) {
            return;
        }
        switch (mode) {
            case 0:
                navController.navigate(R.id.action_appSettingsFragment_to_privacyPolicyFragment);
                return;
            case 3:
                navController.navigate(R.id.action_appSettingsFragment_to_billingFragment);
                return;
            default:
                return;
        }
    }
}
