package app.editor;

import android.view.View;

import com.cytatec.dranenia.view.AnimationElement;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Layout change listener. Types 0 and 1 need an AnimationElement target; every other type needs a
 * CarouselLayoutManager.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                AnimationElement element = (AnimationElement) obj;
                AnimationElement.updateElementSizeOnLayout(element, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 1: {
                AnimationElement element2 = (AnimationElement) obj;
                AnimationElement.updateElementSizeOnLayoutChange(element2, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            default: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                carouselLayoutManager.getClass();
                // A layout pass that leaves all four bounds unchanged posts nothing, so a relayout
                // that keeps the bounds does not queue another one.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    O1.a_2 relayout = new O1.a_2(carouselLayoutManager, 4);
                    // Posted rather than run inline, so it runs after the current layout pass has
                    // finished.
                    view.post(relayout);
                }
                return;
            }
        }
    }
}
