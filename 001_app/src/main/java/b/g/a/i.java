package b.g.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Obfuscated name of Glide's {@link RequestBuilder} used by the doodlify-era code; calls the real
 * one.
 */
public final class i {
    public RequestBuilder<Drawable> builder;

    public i(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** apply(options). */
    public i a(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    /** into(view). */
    public ViewTarget<ImageView, Drawable> C(ImageView view) {
        return builder.into(view);
    }
}
