package app.tools.listeners;

import kotlin.Unit;
import app.functions.CompletionCallback;
import app.lang.FunctionBase;

/**
 * A callback that does nothing and returns Unit.INSTANCE in every mode. The shared instances fill
 * slots where a callback is required but no action is needed.
 */
public final class NoopAction extends FunctionBase implements CompletionCallback {
    public static final NoopAction PLACEHOLDER_ZERO = new NoopAction(0, 0);
    public static final NoopAction PLACEHOLDER_ONE = new NoopAction(0, 1);
    public static final NoopAction PLACEHOLDER_TWO = new NoopAction(0, 2);
    public static final NoopAction PLACEHOLDER_THREE = new NoopAction(0, 3);
    public final int mode;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }

    public NoopAction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }
}
