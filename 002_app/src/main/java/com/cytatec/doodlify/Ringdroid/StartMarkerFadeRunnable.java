/*
 * Runnable that marks the editor's start marker visible and sets its alpha back to fully opaque,
 * updating both in one step.
 */
package com.cytatec.doodlify.Ringdroid;

public class StartMarkerFadeRunnable implements Runnable {

    public final RingdroidEditActivity activity;

    public StartMarkerFadeRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startVisible = true;
        activity.startMarker.setAlpha(1f);
    }
}
