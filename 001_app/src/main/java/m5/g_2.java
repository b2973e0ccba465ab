/*
 * Static pass-throughs to Kotlin's StringsKt: a substring test with optional case folding, a parse
 * of text to a Long or null, and a case-sensitive last-occurrence search.
 */
package m5;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under its obfuscated name: `T` contains, `Z` lastIndexOf. */
public final class g_2 {
    private g_2() {
    }

    public static boolean T(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** toLongOrNull (DurationLoader). */
    public static Long e0(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static int Z(CharSequence text, String string) {
        // The search starts at getLastIndex(text) and walks back over the whole text, so "a/b/c"
        // with "/" gives 3, and a missing string gives -1.
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
