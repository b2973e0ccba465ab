package app.dranenia.handlers;

import android.animation.AnimatorSet;
import android.os.Handler;

/**
 * Per-frame position updater of PlaybackViewModel. Posted on the main looper by postFrameUpdate;
 * while the board plays it writes position + the animator's play time (never past position +
 * duration) to positionData and posts itself again for the next frame. It stops when playback
 * pauses or stops, when the animator ends, or when a newer updater replaces it.
 */
public final class PositionUpdater implements Runnable {
    /** About one frame at 60 fps. */
    public static final long FRAME_MS = 16L;

    public final PlaybackViewModel viewModel;
    public final Handler handler;

    public PositionUpdater(PlaybackViewModel viewModel, Handler handler) {
        this.viewModel = viewModel;
        this.handler = handler;
        viewModel.frameUpdater = this;
    }

    @Override
    public void run() {
        PlaybackViewModel vm = this.viewModel;
        if (vm.frameUpdater != this) {
            return;
        }
        AnimatorSet animator = vm.animator;
        if (animator == null || vm.stateData.getValue() != PlaybackState.PLAYING) {
            return;
        }
        if (!animator.isStarted()) {
            return;
        }
        long position = vm.position + Math.max(0L, animator.getCurrentPlayTime());
        // The run ends at its start (a page play starts at its page's time in the video) plus the
        // duration it plays.
        Object duration = vm.durationData.getValue();
        if (duration instanceof Long && ((Long) duration) > 0L && position > vm.position + (Long) duration) {
            position = vm.position + (Long) duration;
        }
        vm.positionData.setValue(position);
        handler.postDelayed(this, FRAME_MS);
    }
}
