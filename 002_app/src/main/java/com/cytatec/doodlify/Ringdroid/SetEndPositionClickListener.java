/*
 * Click handler that acts only while playing. It converts the player's current position to endPos
 * through the waveform view, refreshes the display and then calls onEndPositionSet. When not
 * playing, the click does nothing.
 */
package com.cytatec.doodlify.Ringdroid;

import android.view.View;

public class SetEndPositionClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;

    public SetEndPositionClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPlaying) {
            activity.endPos = activity.waveformView.positionFromMillis(activity.player.getCurrentPosition());
            activity.updateDisplay();
            activity.onEndPositionSet();
        }
    }
}
