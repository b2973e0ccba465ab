package e1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Lottie's loading job for a JSON stream under the name the app uses: call() parses the stream
 * (LottieCompositionFactory.fromJsonInputStreamSync) and closes it.
 */
public final class c_2 implements Callable<LottieResult<LottieComposition>> {
    public final InputStream stream;

    public c_2(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        return LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
    }
}
