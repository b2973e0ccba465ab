package app.audio.playback;

import android.view.View;

/**
 * Told by TrackDragListener when a clip card has been dropped on its row (AudioClickHandler).
 */
public interface TrackListener {
    void onTrackDropped(View view);
}
