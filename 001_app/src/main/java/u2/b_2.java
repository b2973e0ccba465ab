package u2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Invented name for Glide's CustomTarget with obfuscated callbacks: i(resource) = onResourceReady
 * (its transition, which the app never reads, dropped), g(placeholder) = onLoadCleared.
 */
public abstract class b_2 extends CustomTarget<Drawable> {

    /** onResourceReady(resource) */
    public abstract void i(Object resource);

    /** onLoadCleared(placeholder) */
    public abstract void g(Drawable placeholder);

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        i(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        g(placeholder);
    }
}
