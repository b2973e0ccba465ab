package s1;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.Navigation;

import k0.y_2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Invented name (R8 merged class) for static library helpers: l = fragment-ktx
 * createViewModelLazy, o = Navigation.findNavController(activity, viewId),
 * p = Navigation.findNavController(view), f = the wave recorder's bitPerSample.
 */
public final class a_2 {
    private a_2() {
    }

    /** createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static a3.n_2 l(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer,
            Function0 factoryProducer) {
        return new a3.n_2(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer));
    }

    /** Navigation.findNavController(activity, viewId) */
    public static y_2 o(Activity activity, int viewId) {
        return new y_2(Navigation.findNavController(activity, viewId));
    }

    /** bitPerSample(audioEncoding) of the wave recorder library (stand-in: recorder.WaveConfig) */
    public static int f(int audioEncoding) {
        return recorder.WaveConfig.bitPerSample(audioEncoding);
    }

    /** kotlin.collections listOf(element) */
    public static <T> java.util.List<T> y(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** Navigation.findNavController(view) */
    public static y_2 p(View view) {
        return new y_2(Navigation.findNavController(view));
    }
}
