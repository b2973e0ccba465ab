package app.adapters;

import android.widget.LinearLayout;

import app.bindings.FolderBinding;

import app.layout.d0_2;

/**
 * Holder for a video row. The binding's root must be a LinearLayout, and it becomes the item view.
 */
public final class FolderViewHolder extends d0_2 {

    public final FolderBinding binding;

    public final MediaAdapter adapter;

    public FolderViewHolder(MediaAdapter mediaAdapter, FolderBinding folderBinding) {
        super((LinearLayout)folderBinding.root);
        this.adapter = mediaAdapter;
        this.binding = folderBinding;
    }
}
