/*
 * Ties an animator's start and end to path-drawing elements: the start makes the element wrapped
 * by target visible, and the end switches off painter's overlay.
 */
package app.ui.textpath;

import android.animation.Animator;
import android.view.View;

import app.render.TaggedWrapper;

public final class PainterAnimationListener implements Animator.AnimatorListener {
    public AnimatedElementBase painter;
    public TaggedWrapper target;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls this after a cancel, so the overlay is hidden either way; painter
        // must be assigned by then.
        this.painter.setShowPainterActually(false);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.target != null) {
            ((AnimatedElementBase) this.target.target).setVisibility(View.VISIBLE);
        }
    }
}
