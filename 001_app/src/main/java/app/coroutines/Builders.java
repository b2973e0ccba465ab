/*
 * Starts a coroutine job by forwarding scope, context, block and mask unchanged and returning the
 * Job it gets back.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines launch$default under an invented name. */
public final class Builders {
    /**
     * Only the static method is used.
     */
    private Builders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return n5.v_2.l(scope, context, block, mask);
    }
}
