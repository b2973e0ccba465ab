package media;

import android.view.View;

/**
 * Generated view binding of fragment_video_gallery (the videos tab, kind 9): firstChild the empty
 * animation (LottieAnimationView), secondChild the grid (RecyclerView).
 */
public final class AudioPlaybackController {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final int kind;

    public AudioPlaybackController(View root, View firstChild, View secondChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.kind = kind;
    }

    public final View getRoot() {
        return root;
    }
}
