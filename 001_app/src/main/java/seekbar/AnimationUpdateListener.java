package seekbar;

/**
 * Set on ScrollableCustomRangeSeekBar by the clip edit screen. While one is set, the seek bar's
 * range animation (AnimatorUpdateDispatcher 0) shows the marker's time on that screen.
 */
public interface AnimationUpdateListener {
}
