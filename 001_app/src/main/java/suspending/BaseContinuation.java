package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (internal to Kotlin) under an invented name, as a
 * base that Java subclasses can extend; they override create and invokeSuspend under their real
 * names.
 */
public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
