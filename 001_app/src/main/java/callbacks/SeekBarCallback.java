package callbacks;

import seekbar.AnimationUpdateListener;

/**
 * Set on the clip edit screen's range seek bar: while the preview marker moves
 * (AnimatorUpdateDispatcher 0), the time it stands for is shown on owner's current time label.
 */
public final class SeekBarCallback implements AnimationUpdateListener {
    /** The AudioEditFragment that shows the marker's time. */
    public final Object owner;

    public SeekBarCallback(Object owner) {
        this.owner = owner;
    }
}
