/*
 * Click handler that acts only while playing. It converts the player's current position to
 * startPos through the waveform view and refreshes the display. Unlike the end handler, it makes
 * no further callback.
 */
package com.cytatec.doodlify.Ringdroid;

import android.view.View;

public class SetStartPositionClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;

    public SetStartPositionClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPlaying) {
            activity.startPos = activity.waveformView.positionFromMillis(activity.player.getCurrentPosition());
            activity.updateDisplay();
        }
    }
}
