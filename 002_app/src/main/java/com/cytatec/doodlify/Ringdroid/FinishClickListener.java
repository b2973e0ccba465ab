/*
 * Dialog button handler that finishes its RingdroidEditActivity whichever button was pressed. It
 * leaves the dialog itself untouched.
 */
package com.cytatec.doodlify.Ringdroid;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishClickListener implements DialogInterface.OnClickListener {

    public final RingdroidEditActivity activity;

    public FinishClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) activity).finish();
    }
}
