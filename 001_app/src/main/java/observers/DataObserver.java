package observers;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.VideoGalleryFragment;

/**
 * Adapter data observer of the videos tab (kind 3): any change of the list updates the tab's
 * empty state.
 */
public final class DataObserver extends RecyclerView.AdapterDataObserver {
    public final VideoGalleryFragment fragment;
    public final int kind;

    public DataObserver(VideoGalleryFragment fragment, int kind) {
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
