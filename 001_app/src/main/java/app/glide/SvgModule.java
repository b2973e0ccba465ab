package app.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.module.GlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * The app's Glide module (named in the manifest): an .svg stream decodes to an SVG
 * (ImageResourceDecoder type 0), which is drawn into a PictureDrawable for the requests that ask
 * for one, as the clip-art grid does (MediaAdapter mode 0, with PictureRequestListener).
 */
public final class SvgModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class,
                        (resource, options) -> new SimpleResource<>(new PictureDrawable(resource.get().renderToPicture())))
                .append(InputStream.class, SVG.class, new ImageResourceDecoder(0));
    }
}
