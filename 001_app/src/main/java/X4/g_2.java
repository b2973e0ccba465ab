package X4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name, as a base that Java
 * subclasses can extend: `g` is create, `i` is invokeSuspend (`e`, invoke, comes from d5.p).
 * kotlinx.coroutines starts it through {@link #create}, then resumes it, which runs `i`.
 */
public abstract class g_2 extends ContinuationImpl implements V4.d_2<Object> {
    public g_2(V4.d_2 completion) {
        super(completion);
    }

    /** create: a fresh instance that reports to completion. */
    public abstract V4.d_2 g(Object value, V4.d_2 completion);

    /** invokeSuspend */
    public abstract Object i(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return i(result);
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) g(value, completion instanceof V4.d_2 ? (V4.d_2) completion : new Completion(completion));
    }

    /** Function2.invoke(receiver, continuation): create, then run the body, as a suspend lambda does. */
    public Object invoke(Object value, Object completion) {
        return ((g_2) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** A plain Continuation taken on as V4.d_2. */
    private static final class Completion implements V4.d_2<Object> {
        private final Continuation<Object> completion;

        Completion(Continuation<?> completion) {
            this.completion = (Continuation<Object>) completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
