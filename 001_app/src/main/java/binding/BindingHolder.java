package binding;

import android.view.View;

/**
 * Generated view binding shared by two layouts: kind 0 is activity_main (firstView the toolbar),
 * kind 24 is fragment_second (firstView the button). root is the layout's root view.
 */
public final class BindingHolder {
    public final int kind;
    public final View firstView;
    public final View root;

    public BindingHolder(int kind, View firstView, View root) {
        this.kind = kind;
        this.firstView = firstView;
        this.root = root;
    }

    public final View getRoot() {
        return root;
    }
}
