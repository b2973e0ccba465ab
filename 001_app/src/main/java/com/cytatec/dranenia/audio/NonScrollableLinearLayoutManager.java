package com.cytatec.dranenia.audio;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays the audio timeline's page strip out in a row without scrolling it: the strip moves with the
 * timeline's HorizontalScrollView, which also moves the music and voice rows.
 */
public final class NonScrollableLinearLayoutManager extends LinearLayoutManager {
    public NonScrollableLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
