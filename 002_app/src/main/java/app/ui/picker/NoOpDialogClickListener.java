/*
 * A single do-nothing dialog click listener, used where pressing a button should only dismiss the
 * dialog.
 */
package app.ui.picker;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    private NoOpDialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
