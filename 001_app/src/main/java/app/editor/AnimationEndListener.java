package app.editor;

import android.animation.Animator;

/**
 * Animator listener that reports only the end of the animation, cancelled or not.
 */
public abstract class AnimationEndListener implements Animator.AnimatorListener {
    public abstract void onAnimationEnded();

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimationEnded();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
