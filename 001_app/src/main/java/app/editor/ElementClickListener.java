package app.editor;

import android.view.View;

import com.cytatec.dranenia.view.TextDrawingElement;

/**
 * Click listener of a TextDrawingElement's view. Type 0 is the element placed at given bounds,
 * any other type the element centred by the plain constructor; both report the tap.
 */
public final class ElementClickListener implements View.OnClickListener {
    public final TextDrawingElement element;
    public final int type;

    public ElementClickListener(TextDrawingElement element, int type) {
        this.element = element;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            TextDrawingElement.onScreenClickListener(element, view);
        } else {
            TextDrawingElement.onTextClickListener(element, view);
        }
    }
}
