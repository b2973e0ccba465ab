/*
 * Click handler that starts playback from the activity's startPos and then gives virtual-key
 * haptic feedback on the clicked view.
 */
package com.cytatec.doodlify.Ringdroid;

import android.view.HapticFeedbackConstants;
import android.view.View;

public class HapticStartClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;

    public HapticStartClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPlayback(activity.startPos);
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
