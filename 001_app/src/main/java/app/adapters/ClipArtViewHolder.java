/*
 * Keeps a clip-art cell's ItemBinding and its MediaAdapter so the fill step can reach both. The
 * binding's root FrameLayout is handed to d0_2 as the item view.
 */
package app.adapters;

import android.widget.FrameLayout;

import app.databinding.ItemBinding;

import app.layout.d0_2;

public final class ClipArtViewHolder extends d0_2 {
    public final MediaAdapter adapter;
    public final ItemBinding binding;

    public ClipArtViewHolder(MediaAdapter adapter, ItemBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
