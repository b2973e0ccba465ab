package databinding;

import android.view.View;

/**
 * View binding of the element animation screen (layout fragment_element_animation): {@code b} is
 * the animation list (RecyclerView), {@code i} the close button (ImageButton).
 * ElementAnimationFragment fills both after inflating.
 */
public final class ElementAnimationBinding {
    public View b;
    public View i;
}
