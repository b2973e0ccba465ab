package T4;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its obfuscated name: `O` listOf. */
public final class i_2 {
    private i_2() {
    }

    @SafeVarargs
    public static <T> List<T> O(T... items) {
        return CollectionsKt.listOf(items);
    }
}
