/*
 * Copies every byte from an input stream to an output stream with Kotlin's copyTo and returns how
 * many bytes were copied; the two methods behave the same.
 */
package streams;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ByteStreamsKt;

/** kotlin.io.ByteStreamsKt under an invented name: copyTo(out, bufferSize). */
public final class AnimatorFactory {
    private AnimatorFactory() {
    }

    public static long copyTo(InputStream input, OutputStream output, int bufferSize) {
        // Neither stream is closed here, so the caller must close both.
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    public static long copyStream(InputStream input, OutputStream output, int bufferSize) {
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
