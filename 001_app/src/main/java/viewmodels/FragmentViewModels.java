/*
 * Gives a fragment the default view model factory of its host activity, so the view models it asks
 * for are built the way the activity would build them.
 */
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Invented name for fragment-ktx's activityViewModels() factory producer:
 * defaultFactory(fragment, label) = requireActivity().defaultViewModelProviderFactory.
 */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    public static ViewModelProvider.Factory defaultFactory(Fragment fragment, String label) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // Throws a NullPointerException that carries label if the activity returns no factory.
        Intrinsics.checkNotNullExpressionValue(factory, label);
        return factory;
    }
}
