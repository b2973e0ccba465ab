package databinding;

import android.view.View;

/**
 * Generated view binding of fragment_file_gallery (the files tab, kind 17): j the grid
 * (RecyclerView).
 */
public final class FileGalleryBinding {
    public final View root;
    public final int kind;
    public final View j;

    public FileGalleryBinding(View root, int kind, View recyclerView) {
        this.root = root;
        this.kind = kind;
        this.j = recyclerView;
    }

    public final View getRoot() {
        return root;
    }
}
