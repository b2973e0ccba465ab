/*
 * Routes a Lottie load result either to one of the AnimationElement handlers or to a plain
 * setComposition call, chosen by the type given at construction.
 */
package app.editor;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.cytatec.dranenia.view.AnimationElement;

public final class AnimationResultHandler implements LottieListener {
    public final int type;
    public final Object target;

    public AnimationResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        // Types 0 to 2 expect target to be a LottieAnimationView and obj a LottieComposition; any
        // other type treats target as a Context and obj as the Throwable, so a mismatched pair
        // throws ClassCastException.
        switch (type) {
            case 0: {
                AnimationElement.playCompositionOnLoad((LottieAnimationView) target, (LottieComposition) obj);
                return;
            }
            case 1: {
                AnimationElement.applyCompositionAndPlay((LottieAnimationView) target, (LottieComposition) obj);
                return;
            }
            case 2: {
                ((LottieAnimationView) target).setComposition((LottieComposition) obj);
                return;
            }
            default: {
                AnimationElement.showLoadError((Context) target, (Throwable) obj);
                return;
            }
        }
    }
}
