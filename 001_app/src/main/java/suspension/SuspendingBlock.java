package suspension;

import continuations.ResumeCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (internal to Kotlin) under an invented name, as a
 * base that Java subclasses can extend: they write create with ResumeCallback for Continuation.
 */
public abstract class SuspendingBlock extends ContinuationImpl implements ResumeCallback<Object> {
    public SuspendingBlock(ResumeCallback completion) {
        super(completion);
    }

    public abstract ResumeCallback create(Object value, ResumeCallback completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof ResumeCallback ? (ResumeCallback) completion : new Completion(completion));
    }

    /** A plain Continuation taken on as ResumeCallback. */
    private static final class Completion implements ResumeCallback<Object> {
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
