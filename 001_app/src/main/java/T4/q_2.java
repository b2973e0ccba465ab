package T4;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList (internal to Kotlin) under its obfuscated name: `b` is the instance. */
public final class q_2 {
    public static final List b = CollectionsKt.emptyList();

    private q_2() {
    }
}
