package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * File order of the home tabs, newest first (last modified): kind 9 the files tab's movies,
 * kind 10 the projects tab's folders.
 */
public final class TrackComparator implements Comparator<Object> {
    public final int kind;

    public TrackComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
    }
}
