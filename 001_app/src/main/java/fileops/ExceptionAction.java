package fileops;

import kotlin.io.OnErrorAction;

/** kotlin.io.OnErrorAction under an invented name (the enum is final, so this holds its constants). */
public final class ExceptionAction {
    public static final OnErrorAction SKIP = OnErrorAction.SKIP;
    public static final OnErrorAction TERMINATE = OnErrorAction.TERMINATE;

    private ExceptionAction() {
    }
}
