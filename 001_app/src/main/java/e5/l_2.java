package e5;

/** kotlin.jvm.internal.Ref.LongRef under its obfuscated name: `b` is its element (the Kotlin class is final). */
public final class l_2 {
    public long b;
}
