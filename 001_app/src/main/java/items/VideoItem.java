package items;

import android.net.Uri;

/**
 * A movie of the videos tab (VideoGalleryFragment), read from MediaStore: its id, display name
 * and content uri. source is the same uri, the model that the thumbnail request loads.
 */
public final class VideoItem {
    public final long id;
    public final String title;
    public final Uri uri;
    public final Uri source;

    public VideoItem(long id, String title, Uri uri) {
        this.id = id;
        this.title = title;
        this.uri = uri;
        this.source = uri;
    }
}
