package app.adapters;

import android.widget.LinearLayout;

import app.databinding.VideoItemBinding;

import app.layout.d0_2;

/**
 * Holder for a movie file of the files tab. The binding's root becomes the item view.
 */
public final class FileViewHolder extends d0_2 {
    public final VideoItemBinding binding;
    public final MediaAdapter adapter;

    public FileViewHolder(MediaAdapter mediaAdapter, VideoItemBinding videoItemBinding) {
        super((LinearLayout) videoItemBinding.root);
        this.adapter = mediaAdapter;
        this.binding = videoItemBinding;
    }
}
