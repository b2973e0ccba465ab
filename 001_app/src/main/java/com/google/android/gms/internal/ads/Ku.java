package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * View binding of the element animation screen (layout fragment_element_animation), under the
 * name the code gives it: {@code b} is the animation list (RecyclerView), {@code i} the close
 * button (ImageButton). ElementAnimationFragment fills both after inflating.
 */
public final class Ku {
    public View b;
    public View i;
}
