/*
 * Animator listener that makes the callback host's owner visible when the animation starts and
 * turns off the painter's display when it ends; cancel and repeat do nothing.
 */
package app.text;

import android.animation.Animator;
import android.view.View;

public class PainterAnimatorListener implements Animator.AnimatorListener {
    public BaseDrawView painter;


    public interface ShowCallback {
    }

    public ShowCallback callback;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // callback must be a BaseDrawView.CallbackHost or this cast throws.
        if (this.callback != null) {
            ((BaseDrawView.CallbackHost) callback).owner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        painter.setShowPainterActually(false);
    }
}
