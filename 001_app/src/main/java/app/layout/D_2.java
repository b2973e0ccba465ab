package app.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Invented name for RecyclerView.Adapter with obfuscated members: a() = getItemCount,
 * c = getItemViewType, f = onBindViewHolder, g = onCreateViewHolder, d() = notifyDataSetChanged,
 * l = registerAdapterDataObserver, field a = its AdapterDataObservable (E_2).
 */
public abstract class D_2 extends Adapter<d0_2> {
    /** the adapter's observable (notifyItemMoved / notifyItemChanged) */
    public final E_2 a = new E_2(this);

    /** getItemCount() */
    public abstract int a();

    /** getItemViewType(position) */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder(holder, position) */
    public abstract void f(d0_2 holder, int position);

    /** onCreateViewHolder(parent, viewType) */
    public abstract d0_2 g(ViewGroup parent, int viewType);

    /** notifyDataSetChanged() */
    public final void d() {
        notifyDataSetChanged();
    }

    /** registerAdapterDataObserver(observer) */
    public final void l(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(d0_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final d0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        d0_2 holder = g(parent, viewType);
        holder.f = viewType;
        return holder;
    }
}
