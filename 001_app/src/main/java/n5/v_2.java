package n5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines builders under an obfuscated name: `l` launch, `a` CoroutineScope(context), `e` the launch context. */
public final class v_2 {
    private v_2() {
    }

    /** launch$default: bit 1 of mask leaves out the context, bit 2 the start. */
    public static Job l(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    /** CoroutineScope(context) */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** The context a new coroutine gets: the scope's context plus the added one. */
    public static V4.i_2 e(CoroutineContext scopeContext, CoroutineContext added, boolean isNewCoroutine) {
        return V4.i_2.of(scopeContext.plus(added));
    }
}
