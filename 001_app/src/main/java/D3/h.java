package D3;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import java.io.Closeable;
import kotlin.io.CloseableKt;

/** An obfuscated helper class: `b` is kotlin.io closeFinally, `h` the app's time label (DraneniaFragment.formatTime). */
public final class h {
    private h() {
    }

    /** closeFinally: closes the stream, adding a failure of close to the cause when there is one. */
    public static void b(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Milliseconds as "mm:ss". */
    public static String h(long millis) {
        return DraneniaFragment.formatTime(null, millis);
    }
}
