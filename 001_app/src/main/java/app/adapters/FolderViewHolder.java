/*
 * Row holder for a gallery video item. It keeps the video item binding, whose root LinearLayout is
 * the row view, and the owning MediaAdapter that the row's listeners call back into.
 */
package app.adapters;

import android.widget.LinearLayout;

import app.databinding.VideoItemBinding;

import app.layout.d0_2;

public final class FolderViewHolder extends d0_2 {

    public final VideoItemBinding binding;

    public final MediaAdapter adapter;

    public FolderViewHolder(MediaAdapter mediaAdapter, VideoItemBinding folderBinding) {
        super((LinearLayout)folderBinding.root);
        this.adapter = mediaAdapter;
        this.binding = folderBinding;
    }
}
