package common;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Invented name for ViewModelLazy (a final class, so this one hands on to it): built from the
 * view model class and its store, factory and extras producers, or around the lazy that
 * createViewModelLazy gives.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyViewModel implements Lazy {
    private final Lazy lazy;

    /** ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer) */
    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this(new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer));
    }

    public LazyViewModel(Lazy lazy) {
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
