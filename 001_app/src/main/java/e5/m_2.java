package e5;

/** kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: `b` is its element (the Kotlin class is final). */
public final class m_2 {
    public Object b;
}
