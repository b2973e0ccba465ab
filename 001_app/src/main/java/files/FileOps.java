package files;

import java.io.File;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

/** kotlin.io.FilesKt under an invented name: toRelativeString and copyTo$default. */
public final class FileOps {
    private FileOps() {
    }

    public static String relativePath(File file, File base) {
        return FilesKt.toRelativeString(file, base);
    }

    /** copyTo$default: bit 4 of mask leaves the buffer size at its default (it is the only default taken here). */
    public static File copyFile(File source, File target, boolean overwrite, int mask) {
        return FilesKt.copyTo(source, target, overwrite, ConstantsKt.DEFAULT_BUFFER_SIZE);
    }
}
