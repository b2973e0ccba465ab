package a3;

/** kotlin.Lazy under its obfuscated name: holds the real lazy (e.g. a ViewModelLazy) and hands on to it. */
public final class n_2<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public n_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
