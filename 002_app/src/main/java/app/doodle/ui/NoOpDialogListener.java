/*
 * Shared dialog button listener that ignores every press, whichever button was chosen; the private
 * constructor leaves instance as the only object.
 */
package app.doodle.ui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener instance = new NoOpDialogListener();

    private NoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
