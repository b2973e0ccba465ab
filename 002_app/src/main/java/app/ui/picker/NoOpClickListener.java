/*
 * A shared dialog button listener that does nothing, so pressing the button just closes the
 * dialog.
 */
package app.ui.picker;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
