package l5;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences.SequencesKt under its obfuscated name: `U` generateSequence(seed, next). */
public final class f_2 {
    private f_2() {
    }

    public static <T> Sequence<T> U(T seed, Function1<? super T, ? extends T> next) {
        return SequencesKt.generateSequence(seed, next);
    }
}
