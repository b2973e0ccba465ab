package app.databinding;

import android.view.View;

/**
 * Generated view binding of tool_sticker_panel_list, one clip-art item (kind 26): image for a
 * picture, animation for a Lottie file, frame the item's frame.
 */
public final class ItemBinding {
    public final View root;
    public final View image;
    public final View animation;
    public final View frame;
    public final int kind;

    public ItemBinding(View root, View image, View animation, View frame, int kind) {
        this.root = root;
        this.image = image;
        this.animation = animation;
        this.frame = frame;
        this.kind = kind;
    }

    public final View getRoot() {
        return root;
    }
}
