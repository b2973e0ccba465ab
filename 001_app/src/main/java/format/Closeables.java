package format;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

/** The obfuscated helper class that also holds closeFinally (see D3.h): here its time label. */
public final class Closeables {
    private Closeables() {
    }

    /** Milliseconds as "mm:ss" (DraneniaFragment.formatTime). */
    public static String formatTime(long millis) {
        return DraneniaFragment.formatTime(null, millis);
    }
}
