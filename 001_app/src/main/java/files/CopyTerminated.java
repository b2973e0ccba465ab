package files;

import java.io.File;
import kotlin.io.FileSystemException;

/** kotlin.io.TerminateException (private to Kotlin) under an invented name: ends a copyRecursively walk. */
public class CopyTerminated extends FileSystemException {
    public CopyTerminated(File file, File other, String reason) {
        super(file, other, reason);
    }
}
