/*
 * At the end of a page animation, puts the page layout of a PageElementManager back to full alpha,
 * zero translation and rotation, and unit scale, and hides it when hide is false. The other three
 * callbacks only check the animator for null.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.view.View;

public final class FadeOutListener implements Animator.AnimatorListener {
    public final PageElementManager owner;
    public final boolean hide;

    public FadeOutListener(PageElementManager owner, boolean hide) {
        this.owner = owner;
        this.hide = hide;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
        PageElementManager manager = owner;
        // The reset runs before the visibility change, so a page hidden here keeps no leftover
        // transforms for the next time it is shown.
        View view = manager.getPageLayout();
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setRotation(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotationX(0.0f);
        view.setRotationY(0.0f);
        // Only hide == false sets View.GONE; with true the layout keeps whatever visibility it
        // had.
        if (!hide) {
            manager.getPageLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "p0");
    }
}
