package holders;

import android.view.View;

/**
 * View binding shared by the screens whose layout binds a root and three child views: the page
 * transition screen (kind 6: list, 'apply to all' check box, close button) and the canvas size
 * sheet (kind 8). `kind` only tells which layout the views came from.
 */
public final class AudioPlaybackController {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public AudioPlaybackController(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public View getRoot() {
        return this.root;
    }
}
