package V4;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines.CoroutineContext under its obfuscated name: `j` is get, `i` is plus. A plain
 * context is taken on by {@link #of}, which hands every call on to it.
 */
public interface i_2 extends CoroutineContext {
    default CoroutineContext.Element j(CoroutineContext.Key key) {
        return get(key);
    }

    default i_2 i(CoroutineContext context) {
        return of(plus(context));
    }

    static i_2 of(CoroutineContext context) {
        return context instanceof i_2 ? (i_2) context : new Of(context);
    }

    /** The wrapper that {@link #of} returns. */
    class Of implements i_2 {
        private final CoroutineContext context;

        public Of(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return context.minusKey(key);
        }

        @Override
        public String toString() {
            return context.toString();
        }
    }
}
