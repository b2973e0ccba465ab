/*
 * Holds the trailing add-page item's binding and its BoardAdapter. The binding's i member, cast to
 * MaterialCardView, becomes the root view passed to d0_2.
 */
package app.adapters;

import com.google.android.gms.internal.ads.id;
import com.google.android.material.card.MaterialCardView;

import app.layout.d0_2;

public final class AddPageViewHolder extends d0_2 {
    public final BoardAdapter adapter;
    public final id binding;

    public AddPageViewHolder(BoardAdapter boardAdapter, id binding) {
        super((MaterialCardView) binding.i);
        this.adapter = boardAdapter;
        this.binding = binding;
    }
}
