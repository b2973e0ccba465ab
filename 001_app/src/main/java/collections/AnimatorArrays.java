/*
 * Builds a List from the given items through Kotlin's listOf; the private constructor leaves only
 * the static method.
 */
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections listOf under an invented name. */
public final class AnimatorArrays {
    private AnimatorArrays() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return CollectionsKt.listOf(items);
    }
}
