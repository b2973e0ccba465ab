package app.media;

import android.view.View;

/**
 * View binding of a row with a root and two child views: the canvas-size row (kind 12, layout
 * item_canvas_size: RadioButton, name TextView). `kind` only tells which layout the views came from.
 */
public final class AudioPlaybackController {
    public final View root;
    public final View primary;
    public final View secondary;
    public final int kind;

    public AudioPlaybackController(View root, View primary, View secondary, int kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }

    public View getRoot() {
        return this.root;
    }
}
