package e5;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under an invented name. */
public abstract class h<R> extends Lambda<R> {
    public h(int arity) {
        super(arity);
    }
}
