/*
 * Runnable that restores the editor view. It focuses the start marker and reports it to the
 * activity, then applies the stored zoom level and initialOffset to the waveform before one
 * display refresh.
 */
package com.cytatec.doodlify.Ringdroid;

public class ZoomInitRunnable implements Runnable {

    public final RingdroidEditActivity activity;
    public final int zoomLevel;

    public ZoomInitRunnable(RingdroidEditActivity activity, int zoomLevel) {
        this.activity = activity;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void run() {
        activity.startMarker.requestFocus();
        activity.onMarkerFocused(activity.startMarker);

        // Zoom is set before the offset, so the offset is applied at the new zoom level.
        activity.waveformView.setZoomLevel(zoomLevel);
        activity.waveformView.setOffset(activity.initialOffset);
        activity.updateDisplay();
    }
}
