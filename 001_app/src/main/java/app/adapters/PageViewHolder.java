/*
 * Holds a page item's binding and its BoardAdapter, whose currentPage and context the fill step
 * reads. binding.i, cast to MaterialCardView, is the root view.
 */
package app.adapters;

import com.google.android.gms.internal.ads.id;
import com.google.android.material.card.MaterialCardView;

import app.layout.d0_2;

public final class PageViewHolder extends d0_2 {
    public final BoardAdapter adapter;
    public final id binding;

    public PageViewHolder(BoardAdapter boardAdapter, id binding) {
        super((MaterialCardView) binding.i);
        this.adapter = boardAdapter;
        this.binding = binding;
    }
}
