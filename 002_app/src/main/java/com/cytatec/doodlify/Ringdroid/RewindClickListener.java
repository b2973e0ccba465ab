/*
 * Click handler whose behaviour depends on isPlaying. During playback it seeks the player back by
 * 5000. Otherwise it focuses the start marker, swaps both marker images and reports the focus to
 * the activity.
 */
package com.cytatec.doodlify.Ringdroid;

import android.view.View;

public class RewindClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;

    public RewindClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPlaying) {
            int newPos = activity.player.getCurrentPosition() - 5000;
            // Example: a current position of 12000 with playStartMsec 10000 gives 7000, which is
            // raised to 10000. The seek never goes before the play start.
            if (newPos < activity.playStartMsec) {
                newPos = activity.playStartMsec;
            }
            activity.player.seekTo(newPos);
        } else {
            activity.startMarker.requestFocus();
            // highlight the start marker, plain end marker
            activity.startMarker.setImageResource(2131231137);
            activity.endMarker.setImageResource(2131230867);
            // ringdroid edit activity is itself a marker listener
            activity.onMarkerFocused(activity.startMarker);
        }
    }
}
