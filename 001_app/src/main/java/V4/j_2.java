package V4;

import kotlin.coroutines.EmptyCoroutineContext;

/** kotlin.coroutines.EmptyCoroutineContext under its obfuscated name: `b` is the instance. */
public final class j_2 extends i_2.Of {
    public static final j_2 b = new j_2();

    private j_2() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
