/*
 * Gives the settings panels two entry points to the shared animator builder. One starts at once
 * and the other waits a start delay. Both pass the view, animation name, duration and listener on
 * unchanged.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The settings panels' name for animators.AnimatorFactory.
 */
public final class AnimatorFactory {
    private AnimatorFactory() {
    }

    public static ObjectAnimator buildAnimator(View view, String type, long duration, Animator.AnimatorListener listener) {
        return animators.AnimatorFactory.createAnimator(view, type, duration, listener);
    }

    public static ObjectAnimator buildDelayedAnimator(View view, String type, long duration, long delay, Animator.AnimatorListener listener) {
        return animators.AnimatorFactory.createAnimator(view, type, duration, delay, listener);
    }
}
