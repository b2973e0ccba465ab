/*
 * Turns an animation name into keyframed property tracks on one ObjectAnimator. createAnimator
 * picks the tracks by name, frames spreads each track's values evenly over the run, and the caller
 * starts the animator it returns. The four-argument form is the five-argument one with a delay of
 * 0.
 */
package animators;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Builds the named animations of the editor as one ObjectAnimator on the view: the element
 * entrances of AnimationStyles ("Bounce" ... "Stand Up") and the page exits of the page-transition
 * list ("Fade Out" ... "Explode"). An unknown name fades the view in. Distances are taken from the
 * view's size (1000 px before its first layout).
 */
public final class AnimatorFactory {
    private AnimatorFactory() {
    }

    public static ObjectAnimator createAnimator(View view, String type, long duration, Animator.AnimatorListener listener) {
        return createAnimator(view, type, duration, 0L, listener);
    }

    public static ObjectAnimator createAnimator(View view, String type, long duration, long delay, Animator.AnimatorListener listener) {
        // A size of 0, as before the first layout, becomes 1000 px, so size-based moves still
        // travel a visible distance. For example, a width of 0 sends Slide Left to -1000.
        float width = view.getWidth() > 0 ? view.getWidth() : 1000f;
        float height = view.getHeight() > 0 ? view.getHeight() : 1000f;
        PropertyValuesHolder[] values;
        // A null name is switched on as the empty string instead of throwing. It matches no case
        // and so falls to the fade-in default.
        switch (type == null ? "" : type) {
            case "Bounce":
                // Two hops, each taking a quarter of the time: with height 400 the view rises 100
                // px, lands, rises 40 px and lands again.
                values = new PropertyValuesHolder[]{
                        frames("translationY", 0f, -height * 0.25f, 0f, -height * 0.1f, 0f)};
                break;
            case "Flash":
                values = new PropertyValuesHolder[]{frames("alpha", 1f, 0f, 1f, 0f, 1f)};
                break;
            case "Pulse":
                values = new PropertyValuesHolder[]{
                        frames("scaleX", 1f, 1.1f, 1f), frames("scaleY", 1f, 1.1f, 1f)};
                break;
            // Fixed pixel offsets, not scaled to the view. Ten values give nine equal steps,
            // shrinking from 25 to 5 px and ending at rest.
            case "Shake":
                values = new PropertyValuesHolder[]{
                        frames("translationX", 0f, -25f, 25f, -25f, 25f, -15f, 15f, -5f, 5f, 0f)};
                break;
            case "Wobble":
                // Both tracks have seven values and so share the same fractions. Each swing to the
                // left comes with a tilt to the left.
                values = new PropertyValuesHolder[]{
                        frames("translationX", 0f, -width * 0.25f, width * 0.2f, -width * 0.15f, width * 0.1f, -width * 0.05f, 0f),
                        frames("rotation", 0f, -5f, 3f, -3f, 2f, -1f, 0f)};
                break;
            case "Bounce In":
                // Alpha is full after the first third. Meanwhile the scale overshoots to 1.05,
                // dips to 0.9 and settles at 1.
                values = new PropertyValuesHolder[]{
                        frames("alpha", 0f, 1f, 1f, 1f),
                        frames("scaleX", 0.3f, 1.05f, 0.9f, 1f), frames("scaleY", 0.3f, 1.05f, 0.9f, 1f)};
                break;
            case "Zoom In":
                values = new PropertyValuesHolder[]{
                        frames("alpha", 0f, 1f), frames("scaleX", 0.3f, 1f), frames("scaleY", 0.3f, 1f)};
                break;
            case "Swing":
                values = new PropertyValuesHolder[]{frames("rotation", 0f, 15f, -10f, 5f, -5f, 0f)};
                break;
            case "Stand Up":
                // The pivot sits on the bottom edge, so rotationX hinges on the view's base. The
                // pivot stays there after the animation ends.
                view.setPivotY(height);
                values = new PropertyValuesHolder[]{frames("alpha", 0f, 1f), frames("rotationX", 55f, -30f, 15f, -15f, 0f)};
                break;
            // From here on are the page exits. Each ends away from the view's resting state; for
            // example, Slide Left with width 720 ends at translationX -720.
            case "Fade Out":
                values = new PropertyValuesHolder[]{frames("alpha", 1f, 0f)};
                break;
            case "Slide Left":
                values = new PropertyValuesHolder[]{frames("translationX", 0f, -width)};
                break;
            case "Slide Right":
                values = new PropertyValuesHolder[]{frames("translationX", 0f, width)};
                break;
            case "Slide Up":
                values = new PropertyValuesHolder[]{frames("translationY", 0f, -height)};
                break;
            case "Slide Down":
                values = new PropertyValuesHolder[]{frames("translationY", 0f, height)};
                break;
            case "Zoom Out":
                values = new PropertyValuesHolder[]{frames("scaleX", 1f, 0f), frames("scaleY", 1f, 0f)};
                break;
            // A full turn ends where it started, so the lasting change is alpha 0.
            case "Rotate Out":
                values = new PropertyValuesHolder[]{frames("rotation", 0f, 360f), frames("alpha", 1f, 0f)};
                break;
            case "Flip Out":
                values = new PropertyValuesHolder[]{frames("rotationY", 0f, 90f)};
                break;
            case "Scale Down":
                values = new PropertyValuesHolder[]{
                        frames("scaleX", 1f, 0.5f), frames("scaleY", 1f, 0.5f), frames("alpha", 1f, 0f)};
                break;
            case "Explode":
                values = new PropertyValuesHolder[]{
                        frames("scaleX", 1f, 2f), frames("scaleY", 1f, 2f), frames("alpha", 1f, 0f)};
                break;
            default:
                // "Fade In" and any name not listed above.
                values = new PropertyValuesHolder[]{frames("alpha", 0f, 1f)};
                break;
        }
        // All the holders run together over the one duration on this view.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values);
        animator.setDuration(duration);
        // The four-argument form passes 0 here, so its animator starts as soon as it is started.
        animator.setStartDelay(delay);
        // The listener is optional, and null leaves the animator with none.
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * The values spread evenly over the animation.
     */
    private static PropertyValuesHolder frames(String property, float... values) {
        Keyframe[] keyframes = new Keyframe[values.length];
        for (int i = 0; i < values.length; i++) {
            // Fractions are i/(n-1), so five values sit at 0, 0.25, 0.5, 0.75 and 1. A single
            // value gets fraction 1, which avoids 0/0 giving NaN; no call in this class passes
            // only one.
            keyframes[i] = Keyframe.ofFloat(values.length == 1 ? 1f : (float) i / (values.length - 1), values[i]);
        }
        return PropertyValuesHolder.ofKeyframe(property, keyframes);
    }
}
