package S4;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** kotlin.SynchronizedLazyImpl (internal to Kotlin) under its obfuscated name: it hands on to kotlin.LazyKt.lazy. */
public final class g_2<T> implements b_2<T> {
    private final kotlin.Lazy<T> lazy;

    public g_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
