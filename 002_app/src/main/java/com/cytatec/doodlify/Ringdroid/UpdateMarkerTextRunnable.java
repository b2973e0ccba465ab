/*
 * Timer step that copies startPos and endPos into their text fields when they have changed since
 * last shown and the field does not have focus. It then reposts activity.timerRunnable with a
 * delay of 100, so the step repeats when that runnable is this one.
 */
package com.cytatec.doodlify.Ringdroid;

public class UpdateMarkerTextRunnable implements Runnable {

    public final RingdroidEditActivity activity;

    public UpdateMarkerTextRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.startPos != activity.lastDisplayedStartPos && !activity.startText.hasFocus()) {
            activity.startText.setText(activity.formatPosition(activity.startPos));
            // Remembering the shown value means setText is skipped on ticks where the position did
            // not change.
            activity.lastDisplayedStartPos = activity.startPos;
        }
        if (activity.endPos != activity.lastDisplayedEndPos && !activity.endText.hasFocus()) {
            activity.endText.setText(activity.formatPosition(activity.endPos));
            activity.lastDisplayedEndPos = activity.endPos;
        }
        activity.handler.postDelayed(activity.timerRunnable, 100);
    }
}
