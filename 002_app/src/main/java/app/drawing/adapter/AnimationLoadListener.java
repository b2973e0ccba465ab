/*
 * Lottie success callback bound to one file row: a loaded composition is shown on that row's
 * animation view and played.
 */
package app.drawing.adapter;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public class AnimationLoadListener implements LottieListener<LottieComposition> {

        public final FileAdapter.FileViewHolder holder;
        
        public AnimationLoadListener(FileAdapter host, FileAdapter.FileViewHolder holder) {
            this.holder = holder;
        }

            @Override
            public void onResult(LottieComposition animation) {
                
                LottieComposition composition = animation;

                // The asset folder is set before setComposition so images the composition
                // references are looked up under "images".
                holder.animationView.setImageAssetsFolder("images");
                holder.animationView.setComposition(composition);

                holder.animationView.playAnimation();
                
            }
}
