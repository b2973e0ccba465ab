package app.editor;

import android.view.View;

import com.cytatec.dranenia.view.AnimationElement;

/**
 * Click listener for AnimationElement's two constructors (type 0 and 1). Either way a tap tells
 * the element's listener that it was selected.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final AnimationElement element;

    public ClickHandler(AnimationElement element, int type) {
        this.type = type;
        this.element = element;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        AnimationElement elem = this.element;
        switch (i) {
            case 0: {
                AnimationElement.dispatchClickListener(elem, v);
                return;
            }
            default: {
                AnimationElement.dispatchClickListener(elem, v);
                return;
            }
        }
    }
}
