package S4;

/** kotlin.Unit under its obfuscated name: `c` is Unit.INSTANCE (kotlin.Unit is final, so this only holds it). */
public final class h {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;

    private h() {
    }
}
