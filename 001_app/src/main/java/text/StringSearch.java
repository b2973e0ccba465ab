package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under an invented name: lastIndexOf(string) with its defaults. */
public final class StringSearch {
    private StringSearch() {
    }

    public static int lastIndexOf(CharSequence text, String string) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
