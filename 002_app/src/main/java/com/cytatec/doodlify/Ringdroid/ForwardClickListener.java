/*
 * Click handler whose behaviour depends on the activity's isPlaying flag. During playback it seeks
 * the player forward by 5000. Otherwise it focuses the end marker, swaps both marker images and
 * reports the focus to the activity.
 */
package com.cytatec.doodlify.Ringdroid;

import android.view.View;

public class ForwardClickListener implements View.OnClickListener {

    public final RingdroidEditActivity activity;

    public ForwardClickListener(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPlaying) {
            int newPos = activity.player.getCurrentPosition() + 5000;
            // Example: a current position of 58000 with playEndMsec 60000 gives 63000, which is
            // capped to 60000. The seek never passes the play end.
            if (newPos > activity.playEndMsec) {
                newPos = activity.playEndMsec;
            }
            activity.player.seekTo(newPos);
        } else {
            activity.endMarker.requestFocus();
            // highlight the end marker, plain start marker
            activity.endMarker.setImageResource(2131230868);
            activity.startMarker.setImageResource(2131231136);
            // ringdroid edit activity is itself a marker listener
            activity.onMarkerFocused(activity.endMarker);
        }
    }
}
