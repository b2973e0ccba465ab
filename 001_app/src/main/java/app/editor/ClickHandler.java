package app.editor;

import android.view.View;

import com.cytatec.dranenia.view.AnimationElement;

/**
 * Click listener for two call sites. Type 0 dispatches and every other type notifies, both through
 * AnimationElement with the clicked view.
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
