/*
 * Hands a fragment's view model request straight to the fragment-ktx lazy builder. The returned
 * Lazy calls the store, extras and factory producers only when its value is first read, so a
 * caller can build it before the fragment is attached.
 */
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Invented name for fragment-ktx's FragmentViewModelLazyKt: createViewModelLazy and createLazy are
 * createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProductListHelper {
    private ProductListHelper() {
    }

    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer,
                factoryProducer);
    }

    public static Lazy createLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        // createLazy adds nothing of its own, so both entry points give the same Lazy for the same
        // arguments.
        return createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
