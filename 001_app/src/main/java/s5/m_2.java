package s5;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

/** An obfuscated helper class (R8 outlines): `b` a data-class hash step, `c` the activity's default view-model factory. */
public final class m_2 {
    private m_2() {
    }

    /** (Float.hashCode(value) + hash) * multiplier */
    public static int b(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** requireActivity().defaultViewModelProviderFactory, checked non-null under the given expression. */
    public static ViewModelProvider.Factory c(Fragment owner, String expression) {
        ViewModelProvider.Factory factory = owner.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, expression);
        return factory;
    }
}
