/*
 * Runnable that marks the editor's end marker visible and sets its alpha back to fully opaque,
 * updating both in one step.
 */
package com.cytatec.doodlify.Ringdroid;

public class EndMarkerFadeRunnable implements Runnable {

    public final RingdroidEditActivity activity;

    public EndMarkerFadeRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.endVisible = true;
        activity.endMarker.setAlpha(1f);
    }
}
