package callbacks;

import app.adapters.ToolsHost;
import app.gallery.FileGalleryFragment;
import app.gallery.VideoGalleryFragment;

/**
 * Starts the selection action mode of the videos tab (kind 27) or the files tab (kind 28), once:
 * while one is showing, later calls keep it.
 */
public final class ItemCallback implements ToolsHost {
    public final Object fragment;
    public final int kind;

    public ItemCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void startActionMode2() {
        if (kind == 27) {
            VideoGalleryFragment videoGalleryFragment = (VideoGalleryFragment) fragment;
            if (videoGalleryFragment.actionMode == null) {
                videoGalleryFragment.actionMode = videoGalleryFragment.requireActivity().startActionMode(videoGalleryFragment.selectionCallback);
            }
        } else {
            FileGalleryFragment fileGalleryFragment = (FileGalleryFragment) fragment;
            if (fileGalleryFragment.actionMode == null) {
                fileGalleryFragment.actionMode = fileGalleryFragment.requireActivity().startActionMode(fileGalleryFragment.selectionCallback);
            }
        }
    }
}
