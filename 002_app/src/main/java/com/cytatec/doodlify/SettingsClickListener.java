/*
 * Dialog handler that opens the system app-details settings screen and then dismisses the dialog.
 * The package name is fixed in the URI rather than read from the activity.
 */
package com.cytatec.doodlify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.cytatec.doodlify"));
        ((Activity) activity).startActivity(intent);
        dialog.dismiss();
    }
}
