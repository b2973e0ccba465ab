/*
 * Listener that PlaybackViewModel attaches to its board AnimatorSet, with code 0 from play() and
 * code 1 from seekTo(). Both codes behave the same way. Only the end callback acts: it hands
 * STOPPED and position 0 to the view model's state and position holders. The start, cancel and
 * repeat callbacks only check that the animator is non-null.
 */
package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;


// Resets the playback state when the board animation ends
public final class BoardAnimatorListener implements Animator.AnimatorListener {
    public final PlaybackViewModel viewModel;
    public final int code;

    public BoardAnimatorListener(PlaybackViewModel viewModel, int code) {
        this.code = code;
        this.viewModel = viewModel;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (code == 0) {
            Intrinsics.checkNotNullParameter(animation, "p0");
        } else {
            Intrinsics.checkNotNullParameter(animation, "p0");
        }
    }

    /**
     * The end callback also runs when stop() or seekTo() ends a running set early, so a forced end
     * also reports STOPPED at position 0.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (code == 0) {
            Intrinsics.checkNotNullParameter(animation, "p0");
            viewModel.stateData.g(PlaybackState.STOPPED);
            viewModel.positionData.g(0L);
        } else {
            Intrinsics.checkNotNullParameter(animation, "p0");
            viewModel.stateData.g(PlaybackState.STOPPED);
            viewModel.positionData.g(0L); // Reset after end
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (code == 0) {
            Intrinsics.checkNotNullParameter(animation, "p0");
        } else {
            Intrinsics.checkNotNullParameter(animation, "p0");
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (code == 0) {
            Intrinsics.checkNotNullParameter(animation, "p0");
        } else {
            Intrinsics.checkNotNullParameter(animation, "p0");
        }
    }
}
