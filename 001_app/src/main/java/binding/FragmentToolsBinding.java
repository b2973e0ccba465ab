package binding;

import android.view.View;

import databinding.FragmentBinding;

/** View binding of the editor's tools panel (layout fragment_tools, ToolsFragment). */
public final class FragmentToolsBinding {
    public final View root;
    /** BottomNavigationView: what to put on the page. */
    public final View bottomNavigation;
    /** The bar of eight tool options. */
    public final FragmentBinding toolsBar;
    /** RecyclerView: the page strip. */
    public final View recyclerView;
    public final int kind;

    public FragmentToolsBinding(View root, View bottomNavigation, FragmentBinding toolsBar, View recyclerView, int kind) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.toolsBar = toolsBar;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    public View getRoot() {
        return this.root;
    }
}
