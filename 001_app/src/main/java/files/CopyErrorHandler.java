package files;

import java.io.File;
import java.io.IOException;
import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;

/** copyRecursively's default onError (kotlin.io) under an invented name: it rethrows the error. */
public final class CopyErrorHandler implements Function2<File, IOException, OnErrorAction> {
    public static final CopyErrorHandler INSTANCE = new CopyErrorHandler();

    private CopyErrorHandler() {
    }

    public OnErrorAction onError(File file, IOException exception) {
        throw CopyErrorHandler.<RuntimeException>sneaky(exception);
    }

    @Override
    public OnErrorAction invoke(File file, IOException exception) {
        return onError(file, exception);
    }

    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
