package app.dranenia.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.C_2;
import androidx.lifecycle.X_2;

import app.editor.DrawingEditor;


import java.util.ArrayList;

/**
 * Each *Alias field is the same object as its counterpart, so writing either one notifies the same
 * observers.
 */
public final class PlaybackViewModel extends X_2 {
    public final C_2 stateData;
    public final C_2 stateDataAlias;
    public final C_2 positionData;
    public final C_2 positionDataAlias;
    public final C_2 startData;
    public final C_2 startDataAlias;
    public final C_2 durationData;
    public final C_2 durationDataAlias;
    public final C_2 modeData;
    public final C_2 modeDataAlias;
    // The same objects under the names other callers use.
    public final C_2 playbackState;
    public final C_2 boardMode;
    public DrawingEditor board;
    public AnimatorSet animator;
    public boolean reversed;
    public int variant;
    public long position;
    /** The running per-frame position updater; an older one stops when it is replaced. */
    public PositionUpdater frameUpdater;
    /**
     * Set by stop() and cleared when play() starts: tells a stop asked for by the user (a render
     * is then cancelled) from the board reaching its end.
     */
    public volatile boolean stopRequested;

    public PlaybackViewModel() {
        stateData = new C_2();
        stateDataAlias = stateData;
        positionData = new C_2(0L);
        positionDataAlias = positionData;
        startData = new C_2(0L);
        startDataAlias = startData;
        durationData = new C_2(0L);
        durationDataAlias = durationData;
        modeData = new C_2();
        modeDataAlias = modeData;
        playbackState = stateData;
        boardMode = modeData;
        // Set default mode
        modeDataAlias.g(BoardMode.PLAYBACK);
    }

    /**
     * Plays every page animation in sequence. Clearing reversed makes seekTo rebuild all pages
     * rather than a single variant.
     */
    public final void loadBoard(DrawingEditor drawingEditor) {
        board = drawingEditor;
        reversed = false;
        // The whole board starts at 0; a page play (ToolsClickListener) sets its own start.
        position = 0L;

        animator = new AnimatorSet();
        ArrayList<Animator> animations = drawingEditor.buildAllPageAnimations();
        Long totalDuration = drawingEditor.totalDuration;

        durationData.g(totalDuration);

        if (animator != null) {
            animator.playSequentially(animations);
        }
    }

    public final void setEditor(DrawingEditor drawingEditor) {
        loadBoard(drawingEditor);
    }

    public final void startPlayback() {
        play();
    }

    public final void setMode(BoardMode boardMode) {
        modeData.g(boardMode);
    }

    public final void play() {
        if (animator != null && animator.isRunning()) {
            // Ending a running set first resets the position to 0 and fires its end listeners
            // before the new run starts.
            stop(); // Stop existing animation
        }
        stopRequested = false;

        stateData.g(PlaybackState.PLAYING);

        // Reset the state when the animation ends
        if (animator != null) {
            animator.addListener(new BoardAnimatorListener(this, 0));
        }

        // Start animation
        animator.start();

        postFrameUpdate();
    }

    /**
     * Ignored in PAGEPLAYING and RENDERING modes.
     */
    public final void pause() {
        if (modeData.d() == BoardMode.PLAYBACK || modeData.d() == BoardMode.RECORDING) {
            stateData.g(PlaybackState.PAUSED);

            if (animator != null) {
                animator.pause();
            }
        }
    }

    public final void resume() {
        if (modeData.d() == BoardMode.PLAYBACK || modeData.d() == BoardMode.RECORDING) {
            stateData.g(PlaybackState.PLAYING);

            if (animator != null) {
                animator.resume();
            }
            postFrameUpdate();
        }
    }

    public final void stop() {
        stopRequested = true;
        if (animator != null) {
            animator.end();
        }

        stateData.g(PlaybackState.STOPPED);
        positionData.g(0L);
    }

    public final void seekTo(final long j) {
        // Ignored when there is no animator or while rendering.
        if (animator == null || modeData.d() == BoardMode.RENDERING) {
            return;
        }

        // Ensure position is within valid range
        if (j < 0) {
            return;
        }
        // durationData must already hold a value. Positions are accepted in [0, duration]: with a
        // duration of 5000, 5000 ends the run at once and 5001 is ignored.
        Object duration = durationDataAlias.d();
        Intrinsics.checkNotNull(duration);
        if (j > ((Number) duration).longValue()) {
            return;
        }

        if (animator != null) {
            // end() fires the old set's listeners, which briefly write STOPPED and 0 before the
            // state below replaces them.
            animator.end(); // Stop current animation
        }

        ArrayList<Animator> animations;

        // reversed selects the single page animation for variant instead of the full board.
        if (!reversed) {
            if (board == null) {
                Intrinsics.throwUninitializedPropertyAccessException("board");
                throw null;
            }
            animations = board.buildAllPageAnimations();
        } else {
            if (board == null) {
                Intrinsics.throwUninitializedPropertyAccessException("board");
                throw null;
            }
            animations = board.buildPageAnimation(variant);
        }

        animator = new AnimatorSet();
        animator.playSequentially(animations);

        // Reset the state when the animation ends
        animator.addListener(new BoardAnimatorListener(this, 1));

        // Start and seek to position
        animator.start();

        // Position 0 leaves the play time where start() put it. The very end ends the run at once,
        // as playing up to it does.
        if (j > 0 && j < animator.getTotalDuration()) {
            animator.setCurrentPlayTime(j);
        } else if (j > 0) {
            animator.end();
            return;
        }

        // Update state
        stateData.g(PlaybackState.PLAYING);
        positionData.g((long) j);
        positionData.g(j);

        postFrameUpdate();
    }

    /**
     * Posted on the main looper. The task receives the same handler.
     */
    public final void postFrameUpdate() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PositionUpdater(this, handler));
    }
}
