/*
 * Click listener whose onClick only dismisses the dialog it was built with; the stored activity
 * plays no part in the click.
 */
package app.doodle.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DismissDialogListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
