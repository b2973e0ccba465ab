/*
 * Builds a read-only Kotlin map from the program's pair holders.
 */
package T4;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under its obfuscated name: `b0` mapOf. */
public final class u_2 {
    private u_2() {
    }

    public static <K, V> Map<K, V> b0(S4.d_2<? extends K, ? extends V>[] pairs) {
        Pair<K, V>[] real = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            // Each holder's kotlin.Pair is used as is, and a null holder throws here. With
            // duplicate keys, MapsKt.mapOf keeps the last pair's value.
            real[index] = (Pair<K, V>) pairs[index].pair;
        }
        return MapsKt.mapOf(real);
    }
}
