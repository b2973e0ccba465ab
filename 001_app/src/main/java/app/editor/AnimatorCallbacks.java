/*
 * Animator listener for a drawing element's view, with type choosing between two behaviours. Both
 * reset the view's alpha, rotation and scale when the animation ends. Only type 0 also makes the
 * view visible when the animation starts. Cancel and repeat only check the animator for null.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.view.View;

import com.cytatec.dranenia.view.IDrawingElement;

public final class AnimatorCallbacks implements Animator.AnimatorListener {
    public final int type;
    public final IDrawingElement element;

    public AnimatorCallbacks(IDrawingElement element, int type) {
        this.type = type;
        this.element = element;
    }

    /**
     * Android's Animator still calls onAnimationEnd after a cancel, so a cancelled animation gets
     * the same reset.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                // End sets alpha back to 1, all three rotations to 0 and both scales to 1, but
                // leaves translation as the animation left it.
                View view = this.element.getElement();
                view.setAlpha(1.0f);
                view.setRotation(0.0f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setRotationX(0.0f);
                view.setRotationY(0.0f);
                return;
            }
            // The default branch repeats type 0's reset exactly, so the two types differ only in
            // onAnimationStart.
            default: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                View view2 = this.element.getElement();
                view2.setAlpha(1.0f);
                view2.setRotation(0.0f);
                view2.setScaleX(1.0f);
                view2.setScaleY(1.0f);
                view2.setRotationX(0.0f);
                view2.setRotationY(0.0f);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                // 0 is View.VISIBLE: a view hidden before a type 0 animation shows as soon as the
                // animation begins, while the other type leaves visibility unchanged.
                this.element.getElement().setVisibility(0);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animator, "p0");
                return;
            }
        }
    }
}
