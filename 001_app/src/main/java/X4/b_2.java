package X4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under its obfuscated name, as a base that Java can extend: `i` is invokeSuspend. */
public abstract class b_2 extends ContinuationImpl implements V4.d_2<Object> {
    public b_2(V4.d_2 completion) {
        super(completion);
    }

    /** invokeSuspend */
    public abstract Object i(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return i(result);
    }
}
