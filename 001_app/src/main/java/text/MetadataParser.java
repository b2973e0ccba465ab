package text;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under an invented name. */
public final class MetadataParser {
    private MetadataParser() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
