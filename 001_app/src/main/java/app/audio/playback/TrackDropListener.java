package app.audio.playback;

import android.view.View;

/**
 * A long press on a clip card starts dragging it along its row. The drag carries DragData with the
 * finger's offset inside the card (recorded by TouchHandler 3), which TrackDragListener reads.
 */
public final class TrackDropListener implements View.OnLongClickListener {
    public final AudioTrack track;

    public TrackDropListener(AudioTrack track) {
        this.track = track;
    }

    @Override
    public final boolean onLongClick(View view) {
        AudioTrack track = this.track;
        DragData dragData = new DragData(view, (int) track.dragStartX, (int) track.dragStartY);
        view.startDragAndDrop(null, new CustomDragShadowBuilder(view, track.dragStartX, track.dragStartY), dragData, 0);
        return true;
    }
}
