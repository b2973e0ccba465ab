package app.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Invented name for RecyclerView.Adapter: notifyChanged() = notifyDataSetChanged(). app.layout.D_2
 * extends it, so the app's adapters can be held under this name.
 */
public abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** notifyDataSetChanged() */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }
}
