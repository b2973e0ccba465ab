/*
 * Runnable that puts off RingdroidEditActivity.init for the held activity until the runnable is
 * run.
 */
package com.cytatec.doodlify.Ringdroid;

public class InitRunnable implements Runnable {

    public final RingdroidEditActivity activity;

    public InitRunnable(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RingdroidEditActivity.init(activity);
    }
}
