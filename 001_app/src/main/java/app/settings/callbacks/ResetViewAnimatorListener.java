/*
 * Restores a view to its untransformed state when an animation on it finishes, for use as the end
 * listener of the preview animators built in PreviewAnimationAction. Kind 0 serves page previews
 * and kind 1 serves element previews. Both kinds run the same code in every callback, and only
 * onAnimationEnd changes the view; the other callbacks only check their argument.
 */
package app.settings.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.view.View;


public final class ResetViewAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final View view;

    public ResetViewAnimatorListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // No reset is needed here, because Android calls onAnimationEnd after onAnimationCancel
        // and the reset happens there.
        switch (kind) {
        case 0: {
            Intrinsics.checkNotNullParameter(animator, "p0");
            return;
        }

        default: {
            Intrinsics.checkNotNullParameter(animator, "p0");
        }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
        case 0: {
            Intrinsics.checkNotNullParameter(animator, "p0");
            View view = this.view;
            // Restores alpha, translation, rotation and scale to identity, so the next preview
            // starts from an unmoved, fully opaque view. Without this, an effect such as a fade or
            // slide would leave the view hidden or displaced.
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            view.setRotation(0.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.setRotationX(0.0F);
            view.setRotationY(0.0F);
            return;
        }

        default: {
            Intrinsics.checkNotNullParameter(animator, "p0");
            View view = this.view;
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            view.setRotation(0.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.setRotationX(0.0F);
            view.setRotationY(0.0F);
        }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
        case 0: {
            Intrinsics.checkNotNullParameter(animator, "p0");
            return;
        }

        default: {
            Intrinsics.checkNotNullParameter(animator, "p0");
        }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
        case 0: {
            Intrinsics.checkNotNullParameter(animator, "p0");
            return;
        }

        default: {
            Intrinsics.checkNotNullParameter(animator, "p0");
        }
        }
    }
}
