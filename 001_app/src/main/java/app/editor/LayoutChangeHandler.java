/*
 * Layout change listener for two AnimationElement sites (types 0 and 1) and one
 * CarouselLayoutManager (any other type). For an element, every layout pass applies its current
 * bounds again through setBounds. For the carousel, a change in any of the view's edges schedules
 * a new layout.
 */
package app.editor;

import android.view.View;

import com.cytatec.dranenia.view.AnimationElement;
import com.google.android.material.carousel.CarouselLayoutManager;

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
                // This runs on every layout change, even when no edge moved.
                element.setBounds(element.getBounds());
                return;
            }
            case 1: {
                AnimationElement element2 = (AnimationElement) obj;
                element2.setBounds(element2.getBounds());
                return;
            }
            default: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                carouselLayoutManager.getClass();
                // Example: left goes from 0 to 10, so left != oldLeft and a layout is queued; a
                // pass with all four edges unchanged queues nothing.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    Runnable relayout = carouselLayoutManager::requestLayout;
                    // Posting runs requestLayout after the current layout callback returns instead
                    // of inside it.
                    view.post(relayout);
                }
                return;
            }
        }
    }
}
