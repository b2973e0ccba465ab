package app.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Invented name for RecyclerView.AdapterDataObservable (an adapter's field a): c = notifyItemMoved,
 * d = notifyItemChanged with a payload.
 */
public final class E_2 {
    private final RecyclerView.Adapter<?> adapter;

    public E_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** notifyItemMoved(fromPosition, toPosition) */
    public final void c(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /** notifyItemRangeChanged(position, 1, payload) */
    public final void d(int position, Object payload) {
        adapter.notifyItemRangeChanged(position, 1, payload);
    }
}
