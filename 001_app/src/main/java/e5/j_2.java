package e5;

/** kotlin.jvm.internal.Ref.BooleanRef under its obfuscated name: `b` is its element (the Kotlin class is final). */
public final class j_2 {
    public boolean b;
}
