/*
 * Dialog button listener that opens the system app-details settings screen for a fixed package
 * name from the given activity, then dismisses the dialog.
 */
package app.doodle.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public SettingsDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package part of the Uri is a literal, so it does not follow the running activity's
        // package name.
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.cytatec.doodlify"));
        ((Activity) this.activity).startActivity(mIntent);
        dialog.dismiss();
    }
}
