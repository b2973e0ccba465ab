package helpers;

/**
 * Invented name for Glide's Util character table (its HEX_CHAR_ARRAY); ClearCacheContinuation
 * reads it only so that Glide's Util class is initialised before the cache is cleared.
 */
public final class CharData {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private CharData() {
    }
}
