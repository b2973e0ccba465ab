package helpers;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import lazy.ViewModelLazy;
import navigation.NavigationController;

/**
 * Invented name for static library helpers: viewModelLazy and viewModels are fragment-ktx
 * createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
 * findController is Navigation.findNavController(activity, viewId).
 */
@SuppressWarnings({"rawtypes"})
public final class ProductListHelper {
    private ProductListHelper() {
    }

    public static ViewModelLazy viewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return new ViewModelLazy(viewmodels.ProductListHelper.createViewModelLazy(fragment, viewModelClass,
                storeProducer, extrasProducer, factoryProducer));
    }

    public static Lazy viewModels(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return viewmodels.ProductListHelper.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }

    /** Navigation.findNavController(activity, viewId) */
    public static NavigationController findController(Activity activity, int viewId) {
        return new NavigationController(Navigation.findNavController(activity, viewId));
    }
}
