/*
 * Static helpers that wrap library results in the app's own holder types. One builds a lazy
 * view-model holder from a fragment, a view-model class and three producer functions; the other
 * finds a navigation controller from an activity and a view id. Each call builds a new wrapper.
 */
package app.helpers;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import common.LazyViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import navigation.NavigationController;

/**
 * Invented name for static library helpers: createViewModelLazy is fragment-ktx
 * createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
 * findNavController is Navigation.findNavController(activity, viewId).
 */
@SuppressWarnings({"rawtypes"})
public final class ProductListHelper {
    private ProductListHelper() {
    }

    public static LazyViewModel createViewModelLazy(Fragment fragment, KClass viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // The producers are passed on unchanged and in the same order; the wrapper holds whatever
        // the delegate returns.
        return new LazyViewModel(viewmodels.ProductListHelper.createViewModelLazy(fragment, viewModelClass,
                storeProducer, extrasProducer, factoryProducer));
    }

    /** Navigation.findNavController(activity, viewId) */
    public static NavigationController findNavController(Activity activity, int viewId) {
        // Navigation.findNavController throws when no NavController is attached to viewId, so the
        // activity's content holding that view must already be set.
        return new NavigationController(Navigation.findNavController(activity, viewId));
    }
}
