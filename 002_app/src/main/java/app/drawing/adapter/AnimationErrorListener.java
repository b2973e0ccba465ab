/*
 * Lottie failure callback that receives a load error and discards it; the adapter passed to the
 * constructor is not kept.
 */
package app.drawing.adapter;

public class AnimationErrorListener implements com.airbnb.lottie.LottieListener<Throwable> {
        public AnimationErrorListener(FileAdapter host) {
            
        }

        @Override
        public void onResult(Throwable error) {
            Throwable throwable = (Throwable) error;
        }
}
