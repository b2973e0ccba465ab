package observers;

import app.gallery.VideoGalleryFragment;

/**
 * Adapter data observer of the videos tab (kind 3): any change of the list updates the tab's
 * empty state, as AdapterObserver does for the projects tab.
 */
public final class DataObserver extends AdapterObserver {
    public DataObserver(VideoGalleryFragment fragment, int kind) {
        super(fragment::updateEmptyState, kind);
    }
}
