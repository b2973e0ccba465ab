package app.core;

/** kotlin.Unit under an invented name: holds Unit.INSTANCE (kotlin.Unit is final). */
public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
