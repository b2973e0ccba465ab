/*
 * Click handler that stores the "doNotDis" preference as true when the checkbox is ticked, then
 * dismisses the activity's exitDialog if one is set and finishes the activity.
 */
package app.doodle.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cytatec.doodlify.DoodleMainActivity;

public class DontShowAgainListener implements View.OnClickListener {
    public final DoodleMainActivity activity;
    public final AppCompatCheckBox checkBox;

    public DontShowAgainListener(DoodleMainActivity activity, AppCompatCheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (this.checkBox.isChecked()) {
            // commit writes the preference synchronously, so the value is saved before finish runs
            // below.
            DoodleMainActivity.getPreferencesEditor(this.activity).putBoolean("doNotDis", true).commit();
        }
        // The null check lets this run even when no exit dialog was created.
        if (this.activity.exitDialog != null) {
            this.activity.exitDialog.dismiss();
        }
        ((Activity) this.activity).finish();
    }
}
