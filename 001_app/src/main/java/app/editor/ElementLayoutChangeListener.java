package app.editor;

import android.view.View;

import com.cytatec.dranenia.view.TextDrawingElement;

/**
 * Layout listener of a TextDrawingElement's view: after each layout the model takes the view's
 * bounds. Type 0 is the element placed at given bounds, any other type the centred one.
 */
public final class ElementLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TextDrawingElement element;
    public final int type;

    public ElementLayoutChangeListener(TextDrawingElement element, int type) {
        this.element = element;
        this.type = type;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (type == 0) {
            TextDrawingElement.onLayoutChange(element, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        } else {
            TextDrawingElement.onLayoutChanged(element, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }
}
