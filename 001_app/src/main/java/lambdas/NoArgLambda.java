package lambdas;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under an invented name. */
public interface NoArgLambda<R> extends Function0<R> {
}
