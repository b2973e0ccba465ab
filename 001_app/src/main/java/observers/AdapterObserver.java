package observers;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ProjectListFragment;

/**
 * Adapter data observer of the projects tab (kind 4): any change of the list updates the tab's
 * empty state.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final ProjectListFragment fragment;
    public final int kind;

    public AdapterObserver(ProjectListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged() {
        fragment.updateEmptyState();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        fragment.updateEmptyState();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        fragment.updateEmptyState();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        fragment.updateEmptyState();
    }
}
