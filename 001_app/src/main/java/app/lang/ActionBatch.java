package app.lang;

/** kotlin.jvm.internal.Ref.BooleanRef under an invented name: `value` is its element (the Kotlin class is final). */
public final class ActionBatch {
    public boolean value;
}
