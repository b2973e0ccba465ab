package lazy;

import kotlin.Lazy;

/** Invented name for androidx.lifecycle.ViewModelLazy: the lazy that createViewModelLazy gives. */
@SuppressWarnings({"rawtypes"})
public final class ViewModelLazy implements Lazy {
    private final Lazy lazy;

    public ViewModelLazy(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
