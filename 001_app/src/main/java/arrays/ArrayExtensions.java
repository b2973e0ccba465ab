/*
 * Has a single method: asList passes the array to Kotlin's ArraysKt.asList and returns its result.
 */
package arrays;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt under an invented name. */
public final class ArrayExtensions {
    private ArrayExtensions() {
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }
}
