/*
 * Dialog button handler for exiting. When built with finishAfter true, it clears
 * hasUnsavedChanges, calls MainActivity.onExit and finishes the activity. When built with false,
 * the click does nothing.
 */
package com.cytatec.doodlify;

import android.app.Activity;
import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {

    public final boolean finishAfter;
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity, boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (finishAfter) {
            activity.hasUnsavedChanges = false;
            MainActivity.onExit(activity);
            ((Activity) activity).finish();
        }
    }
}
