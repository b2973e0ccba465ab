package jvmruntime;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under an invented name. */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
