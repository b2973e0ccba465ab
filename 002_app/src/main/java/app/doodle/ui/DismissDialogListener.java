package app.doodle.ui;

import android.app.Dialog;
import android.view.View;

import com.cytatec.doodlify.DoodleMainActivity;

/**
 * Only dismisses the dialog. The activity reference is stored but not used here.
 */
public class DismissDialogListener implements View.OnClickListener {
    public final DoodleMainActivity activity;
    public final Dialog dialog;

    public DismissDialogListener(DoodleMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
