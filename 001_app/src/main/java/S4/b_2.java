package S4;

/** kotlin.Lazy under its obfuscated name. */
public interface b_2<T> extends kotlin.Lazy<T> {
}
