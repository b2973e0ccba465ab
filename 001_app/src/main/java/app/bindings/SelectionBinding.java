package app.bindings;

import android.view.View;

/**
 * Generated view binding of item_project, one project of the projects tab (kind 28): thumbnail,
 * title and the check icon of a selected project.
 */
public final class SelectionBinding {
    public final View root;
    public final View thumbnail;
    public final View title;
    public final View checkIcon;
    public final int kind;

    public SelectionBinding(View root, View thumbnail, View title, View checkIcon, int kind) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.title = title;
        this.checkIcon = checkIcon;
        this.kind = kind;
    }

    public final View getRoot() {
        return root;
    }
}
