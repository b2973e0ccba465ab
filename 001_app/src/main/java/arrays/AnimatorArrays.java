/*
 * Two varargs entry points, ofAll and listOf, that both hand the same items to Kotlin's listOf and
 * return its list.
 */
package arrays;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections listOf under an invented name. */
public final class AnimatorArrays {
    private AnimatorArrays() {
    }

    @SafeVarargs
    public static <T> List<T> ofAll(T... items) {
        return CollectionsKt.listOf(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }
}
