package V4;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation under its obfuscated name. */
public interface d_2<T> extends Continuation<T> {
}
