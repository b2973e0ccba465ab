package files;

import java.io.File;
import java.util.Iterator;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/** kotlin.io.FileTreeWalk under an invented name: (start, direction, onFail or null, maxDepth). */
public final class FileWalk implements Sequence<File> {
    final FileTreeWalk walk;

    public FileWalk(File start, WalkDirection direction, Function2 onFail, int maxDepth) {
        FileTreeWalk walk = FilesKt.walk(start, direction.real());
        if (onFail != null) {
            walk = walk.onFail(onFail);
        }
        this.walk = walk.maxDepth(maxDepth);
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
