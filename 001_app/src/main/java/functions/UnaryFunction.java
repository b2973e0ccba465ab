package functions;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under an invented name. */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
