package e5;

/** kotlin.jvm.internal.Ref.IntRef under its obfuscated name: `b` is its element (the Kotlin class is final). */
public final class k_2 {
    public int b;
}
