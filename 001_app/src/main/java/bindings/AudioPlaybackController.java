package bindings;

import android.view.View;

/**
 * Generated view binding of fragment_project_list (the projects tab, kind 10): firstView the
 * empty view (LinearLayout), secondView the grid (RecyclerView).
 */
public final class AudioPlaybackController {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public AudioPlaybackController(View root, View firstView, View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    public final View getRoot() {
        return root;
    }
}
