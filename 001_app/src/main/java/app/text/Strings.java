package app.text;

/** An outlined string helper (R8): prefix + number + suffix. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
