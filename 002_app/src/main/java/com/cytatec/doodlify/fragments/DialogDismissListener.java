/*
 * A click handler that dismisses the AlertDialog it was built with, whichever view is clicked.
 */
package com.cytatec.doodlify.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(ToolsFragment toolsFragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
