package app.adapters;

import android.widget.LinearLayout;

import app.bindings.SelectionBinding;

import app.layout.d0_2;

/**
 * Holder for a project of the projects tab. The binding's root becomes the item view.
 */
public final class SelectionViewHolder extends d0_2 {
    public final SelectionAdapter adapter;
    public final SelectionBinding binding;

    public SelectionViewHolder(SelectionAdapter adapter, SelectionBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
