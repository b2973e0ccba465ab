package S4;

import kotlin.Pair;

/** kotlin.Pair under its obfuscated name (Pair is final, so this holds one). */
public final class d_2<A, B> {
    public final Pair<A, B> pair;
    /** Pair.first and Pair.second under their obfuscated names (read by ImageListAdapter). */
    public final A b;
    public final B i;

    public d_2(A first, B second) {
        this.pair = new Pair<>(first, second);
        this.b = first;
        this.i = second;
    }
}
