package e1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.concurrent.Callable;

/**
 * LottieCompositionFactory's task starter under the name the app uses: a(cacheKey, job) runs the
 * loading job in the background and returns its LottieTask (cacheKey is not used: nothing is
 * cached).
 */
public final class m_2 {
    private m_2() {
    }

    public static LottieTask<LottieComposition> a(String cacheKey, Callable<LottieResult<LottieComposition>> job) {
        return new LottieTask<>(job);
    }
}
