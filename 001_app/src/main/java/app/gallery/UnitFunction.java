/*
 * A no-argument function object whose invoke returns Unit.INSTANCE for every kind value. The two
 * shared instances, with kind 0 and kind 1, both pass arity 0 to FunctionBase.
 */
package app.gallery;

import kotlin.Unit;
import jvmruntime.FunctionBase;
import lambdas.NoArgLambda;

public final class UnitFunction extends FunctionBase implements NoArgLambda {
    public static final UnitFunction first = new UnitFunction(0, 0);
    public static final UnitFunction second = new UnitFunction(0, 1);
    public final int kind;

    public UnitFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same value, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
