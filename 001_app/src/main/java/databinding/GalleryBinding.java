package databinding;

import android.view.View;

/**
 * View binding of the "Pick your own" tab (layout fragment_gallery, GalleryFragment): i the JSON
 * tile, j the image tile, k the SVG tile (FrameLayouts), l the grid (RecyclerView), m the search
 * field (SearchView).
 */
public final class GalleryBinding {
    public final View root;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;

    public GalleryBinding(View root, View jsonTile, View imageTile, View svgTile, View grid, View searchView) {
        this.root = root;
        this.i = jsonTile;
        this.j = imageTile;
        this.k = svgTile;
        this.l = grid;
        this.m = searchView;
    }

    public final View getRoot() {
        return root;
    }
}
