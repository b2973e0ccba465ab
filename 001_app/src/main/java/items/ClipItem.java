package items;

import java.io.File;

/**
 * A movie file of the files tab (FileGalleryFragment): its name and the file. source is the same
 * file, the model that the thumbnail request loads.
 */
public final class ClipItem {
    public final String title;
    public final File file;
    public final File source;

    public ClipItem(String title, File file) {
        this.title = title;
        this.file = file;
        this.source = file;
    }
}
