package u5;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines.scheduling.DefaultScheduler (internal to kotlinx) under its obfuscated name: holds Dispatchers.Default. */
public final class e_2 extends V4.i_2.Of {
    public e_2(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }
}
