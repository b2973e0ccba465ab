package continuations;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation under an invented name. */
public interface ResumeCallback<T> extends Continuation<T> {
}
