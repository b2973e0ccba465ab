/*
 * Forwards each animator frame to one target chosen by kind. For path elements the animated float
 * becomes the drawn fraction and the path is laid out again. For text views it scales both axes,
 * and for tab layouts it scrolls sideways to the integer value. Any other kind does nothing.
 */
package app.ui.textpath;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * kind selects the target's type: 0 AnimatedElementBase, 3 TextView, 4 TabLayout. A mismatched
 * target throws ClassCastException. (The other kinds were library listeners, Material's
 * bottom-sheet and text-field ones among them, which the libraries now supply themselves.)
 */
public final class UpdateAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public UpdateAnimationListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        if (i == 0) {
            // Kinds 0 and 3 need an animator that produces Float values, and kind 4 needs one that
            // produces Integer values.
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            AnimatedElementBase element = (AnimatedElementBase) this.target;
            element.endFraction = floatValue;
            float start = element.range.start;
            float end = AnimatedElementBase.interpolate(floatValue);
            // range.start is reset to 0 on every frame and range.end is capped at 1, so an
            // interpolated 1.2 is laid out as 1.0.
            if (end < 1.0f) {
                element.range.start = 0.0f;
                element.range.end = end;
            } else {
                element.range.start = 0.0f;
                element.range.end = 1.0f;
            }
            element.layoutPath(element.range.end);
        } else if (i == 3) {
            float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            TextView textView = (TextView) this.target;
            textView.setScaleX(floatValue3);
            textView.setScaleY(floatValue3);
        } else if (i == 4) {
            ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
        }
    }
}
