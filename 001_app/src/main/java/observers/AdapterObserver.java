/*
 * Runs one refresh callback each time a RecyclerView adapter reports a full change, or a range of
 * items changed, inserted or removed; item moves are not overridden, so they trigger no refresh.
 */
package observers;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ProjectListFragment;

/**
 * Adapter data observer of the projects tab (kind 4): any change of the list updates the tab's
 * empty state.
 */
public class AdapterObserver extends RecyclerView.AdapterDataObserver {
    private final Runnable update;
    public final int kind;

    public AdapterObserver(ProjectListFragment fragment, int kind) {
        // Binds the projects fragment's updateEmptyState as the callback; the package-private
        // constructor lets DataObserver pass another fragment's method.
        this(fragment::updateEmptyState, kind);
    }

    AdapterObserver(Runnable update, int kind) {
        this.update = update;
        this.kind = kind;
    }

    @Override
    public final void onChanged() {
        update.run();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        update.run();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        update.run();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        update.run();
    }
}
