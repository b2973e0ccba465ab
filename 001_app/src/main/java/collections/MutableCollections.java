/*
 * Static pass-throughs to Kotlin's addAll that add each item of an Iterable or an array to target
 * and return true if target changed.
 */
package collections;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt (MutableCollections) under an invented name. */
public final class MutableCollections {
    private MutableCollections() {
    }

    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
        return CollectionsKt.addAll(target, items);
    }

    public static <T> boolean addAll(Collection<? super T> target, T[] items) {
        return CollectionsKt.addAll(target, items);
    }
}
