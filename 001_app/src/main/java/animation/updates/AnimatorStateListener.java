package animation.updates;

import android.animation.Animator;

import app.editor.PageElementManager;

/**
 * Animator listener of a page's fade-in (mode 2): the page, hidden while the animators are built,
 * is shown as its fade-in starts.
 */
public final class AnimatorStateListener implements Animator.AnimatorListener {
    public final PageElementManager page;
    public final int mode;

    public AnimatorStateListener(PageElementManager page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        page.showPageLayout();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
