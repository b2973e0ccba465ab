package fileops;

import java.io.File;

/** kotlin.io.TerminateException (private to Kotlin) under an invented name; one type with files.CopyTerminated. */
public class FileOperationException extends files.CopyTerminated {
    public FileOperationException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
