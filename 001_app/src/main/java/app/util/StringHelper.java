package app.util;

import java.io.File;

/**
 * The string-building steps the compiler outlined out of the doodlify-era code (path + suffix).
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends dir then suffix to builder and returns the result: "&lt;dir&gt;&lt;suffix&gt;". */
    public static String appendPath(File dir, StringBuilder builder, String suffix) {
        return builder.append(dir).append(suffix).toString();
    }

    /** "&lt;dir&gt;&lt;suffix&gt;". */
    public static String concatPath(File dir, String suffix) {
        return dir + suffix;
    }
}
