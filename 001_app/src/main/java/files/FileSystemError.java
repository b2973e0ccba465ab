package files;

import java.io.File;
import kotlin.io.FileSystemException;

/** kotlin.io.FileSystemException under an invented name. */
public class FileSystemError extends FileSystemException {
    public FileSystemError(File file, File other, String reason) {
        super(file, other, reason);
    }
}
