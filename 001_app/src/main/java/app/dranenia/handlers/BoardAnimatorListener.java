package app.dranenia.handlers;

import android.animation.Animator;

import runtime.Intrinsics;

// Resets the playback state when the board animation ends
public final class BoardAnimatorListener implements Animator.AnimatorListener {
    /**
     * Code 0 is attached by play and 1 by seekTo. Both branches behave the same.
     */
    public final PlaybackViewModel viewModel;
    public final int code;

    public BoardAnimatorListener(PlaybackViewModel viewModel, int code) {
        this.code = code;
        this.viewModel = viewModel;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (code == 0) {
            Intrinsics.e("p0", animation);
        } else {
            Intrinsics.e("p0", animation);
        }
    }

    /**
     * Also fires when stop() or seekTo call end() on the set, so STOPPED and position 0 are
     * written before those callers update state.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (code == 0) {
            Intrinsics.e("p0", animation);
            viewModel.stateData.g(PlaybackState.STOPPED);
            viewModel.positionData.g(0L);
        } else {
            Intrinsics.e("p0", animation);
            viewModel.stateData.g(PlaybackState.STOPPED);
            viewModel.positionData.g(0L); // Reset after end
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (code == 0) {
            Intrinsics.e("p0", animation);
        } else {
            Intrinsics.e("p0", animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (code == 0) {
            Intrinsics.e("p0", animation);
        } else {
            Intrinsics.e("p0", animation);
        }
    }
}
