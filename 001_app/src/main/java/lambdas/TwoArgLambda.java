package lambdas;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under an invented name. */
public interface TwoArgLambda<P1, P2, R> extends Function2<P1, P2, R> {
}
