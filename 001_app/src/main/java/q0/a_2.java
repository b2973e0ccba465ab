package q0;

/** An outlined string helper (R8): appends both parts to the builder and returns the text. */
public final class a_2 {
    private a_2() {
    }

    public static String g(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
