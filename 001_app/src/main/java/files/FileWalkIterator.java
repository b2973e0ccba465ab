package files;

import java.io.File;
import java.util.Iterator;

/** kotlin.io.FileTreeWalk's iterator (internal to Kotlin) under an invented name. */
public final class FileWalkIterator implements Iterator<File> {
    private final Iterator<File> iterator;

    public FileWalkIterator(FileWalk walk) {
        this.iterator = walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public File next() {
        return iterator.next();
    }
}
