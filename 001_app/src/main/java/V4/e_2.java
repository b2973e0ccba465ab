package V4;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.ContinuationInterceptor under its obfuscated name: `b` is its Key. */
public interface e_2 extends ContinuationInterceptor {
    CoroutineContext.Key<ContinuationInterceptor> b = ContinuationInterceptor.Key;
}
