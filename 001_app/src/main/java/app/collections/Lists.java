/*
 * Hands list helpers on to Kotlin's collection functions.
 */
package app.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under an invented name. */
public final class Lists {
    private Lists() {
    }

    public static <T> T last(List<? extends T> items) {
        // Kotlin's last throws on an empty list.
        return CollectionsKt.last(items);
    }
}
