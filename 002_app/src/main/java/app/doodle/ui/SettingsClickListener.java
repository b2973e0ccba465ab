/*
 * Dialog button listener that opens the system app-details settings screen for a fixed package
 * name, using the activity held by the VoiceOverController.
 */
package app.doodle.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final VoiceOverController owner;

    public SettingsClickListener(VoiceOverController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name is a string literal rather than a value read from the activity.
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.cytatec.doodlify"));
        ((Activity) this.owner.activity).startActivity(mIntent);
        // The dialog is dismissed after startActivity returns; if startActivity throws, this line
        // is not reached.
        dialog.dismiss();
    }
}
