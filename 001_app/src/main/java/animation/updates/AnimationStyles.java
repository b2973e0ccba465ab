/*
 * Holds a fixed, ordered list of eleven animation style names, beginning with "Default".
 */
package animation.updates;

import T4.i_2;

import java.util.List;

public abstract class AnimationStyles
{
    /**
     * Built once, when the class loads, in exactly this order.
     */
    public static final List<String> ANIMATION_NAMES = i_2.O(new String[] {
            "Default",
        "Bounce",
        "Flash",
        "Pulse",
        "Shake",
        "Wobble",
        "Bounce In",
        "Fade In",
        "Zoom In",
        "Swing",
        "Stand Up",
    });
}
