package format;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

/** The editor's mm:ss time label. */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** Milliseconds as "mm:ss" (DraneniaFragment.formatTime). */
    public static String formatTime(long millis) {
        return DraneniaFragment.formatTime(null, millis);
    }
}
