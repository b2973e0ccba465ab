/*
 * Shows either the list or an optional empty view, depending on whether the adapter has items.
 * setAdapter moves one observer from the old adapter to the new one, so data changes keep the two
 * views in step. Both setAdapter and setEmptyView re-check at once, so they can be called in
 * either order.
 */
package com.cytatec.doodlify.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view instead of itself while its adapter has no items
 * (EmptyStateObserver calls checkIfEmpty on every change of the adapter's data).
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;
    private final EmptyStateObserver emptyObserver = new EmptyStateObserver(this);

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void checkIfEmpty() {
        Adapter<?> adapter = getAdapter();
        // Until both an empty view and an adapter are set, neither view's visibility is touched;
        // with 0 items the list is GONE and the empty view VISIBLE.
        if (emptyView != null && adapter != null) {
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is read before super.setAdapter replaces it, so the shared observer can
        // be detached from it.
        Adapter<?> old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
