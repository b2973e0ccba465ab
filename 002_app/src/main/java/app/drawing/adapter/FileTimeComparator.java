/*
 * Sorts File objects by lastModified with the most recent first; the video fragment given to the
 * constructor is ignored.
 */
package app.drawing.adapter;

import app.gallery.VideoGalleryFragment;

import java.io.File;
import java.util.Comparator;

public class FileTimeComparator implements Comparator {
    @Override
    public int compare(Object o1,Object o2) {
        long modifiedTime1 = ((File) o2).lastModified() - ((File) o1).lastModified();
        // Returning only the sign keeps large long gaps from being truncated. Values 1000 and 2000
        // give +1, so the newer o2 comes first.
        return modifiedTime1 < 0 ? -1 : (modifiedTime1 > 0 ? 1 : 0);
    }

    public FileTimeComparator(VideoGalleryFragment videoFragment) {}

}
