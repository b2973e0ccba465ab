package app.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Request listener of the clip-art grid's SVG pictures (MediaAdapter mode 0): a PictureDrawable
 * draws only on a software layer, so the image view is switched to one when the picture arrives,
 * and back to none when loading fails. Neither case consumes the event.
 */
public final class PictureRequestListener implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ImageView view = imageView(target);
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        ImageView view = imageView(target);
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }

    private static ImageView imageView(Target<PictureDrawable> target) {
        return target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
    }
}
