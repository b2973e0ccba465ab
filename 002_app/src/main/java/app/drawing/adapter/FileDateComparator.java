/*
 * A raw Comparator that orders File objects newest first by lastModified; the fragment passed to
 * the constructor is not kept.
 */
package app.drawing.adapter;

import app.gallery.ProjectListFragment;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {
    @Override
    public int compare(Object o1,Object o2) {
        long modifiedTime1 = ((File) o2).lastModified() - ((File) o1).lastModified();
        // Mapping the long difference to its sign avoids narrowing it to int. For o1 at 2000 and
        // o2 at 1000 the difference is -1000, so o1 sorts first.
        return modifiedTime1 < 0 ? -1 : (modifiedTime1 > 0 ? 1 : 0);
    }

    public FileDateComparator(ProjectListFragment fragment) {}

}
