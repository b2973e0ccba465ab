package T4;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its obfuscated name: `U` contains. */
public final class h {
    private h() {
    }

    public static <T> boolean U(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }
}
