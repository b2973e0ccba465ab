package app.ui.textpath;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.layout.AudioElementHolder;
import app.layout.ExportAudioCoroutine;
import app.listener.OnResizeListener;
import app.widget.ResizableView;

/**
 * kind selects the target's type: 0 AnimatedElementBase, 1 BottomSheetBehavior, 2 ResizableView, 3
 * TextView, 4 TabLayout, 5 TextInputLayout, 6 ExportAudioCoroutine, any other AudioElementHolder.
 * A mismatched target throws ClassCastException.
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
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            AnimatedElementBase element = (AnimatedElementBase) this.target;
            element.endFraction = floatValue;
            float start = element.range.start;
            float end = AnimatedElementBase.interpolate(floatValue);
            // The interpolated end is clamped to 1, and start is always reset to 0.
            if (end < 1.0f) {
                element.range.start = 0.0f;
                element.range.end = end;
            } else {
                element.range.start = 0.0f;
                element.range.end = 1.0f;
            }
            element.layoutPath(element.range.end);
        } else if (i == 1) {
            float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            MaterialShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).i;
            if (shapeDrawable != null) {
                shapeDrawable.setInterpolation(floatValue2);
            }
        } else if (i == 2) {
            ResizableView resizableView = (ResizableView) this.target;
            OnResizeListener onResizeListener = resizableView.mOnResizeListener;
            if (onResizeListener != null) {
                // Kind 2 ignores this animator's value and reads resizeAnimator instead.
                onResizeListener.onResize(resizableView.resizeAnimator.getValue());
            }
        } else if (i == 3) {
            float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            TextView textView = (TextView) this.target;
            textView.setScaleX(floatValue3);
            textView.setScaleY(floatValue3);
        } else if (i == 4) {
            ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
        } else if (i != 5) {
            if (i == 6) {
                float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Expects a 0..1 value. For example, 0.5 gives 127.5, which truncates to 127.
                int alpha = (int) (255.0f*floatValue4);
                ExportAudioCoroutine holder = (ExportAudioCoroutine) this.target;
                holder.primaryDrawable.setAlpha(alpha);
                holder.secondaryDrawable.setAlpha(alpha);
                holder.targetView.invalidate();
            }else {
                // Uses the animated fraction (0..1), not the animated value.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                ((AudioElementHolder) this.target).animationFraction = animatedFraction;
            }

            } else {
            ((TextInputLayout) this.target).C0.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }
}
