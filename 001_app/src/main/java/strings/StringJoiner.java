package strings;

/** An outlined string helper (R8): appends both parts to the builder and returns the text. */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
