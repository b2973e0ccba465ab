/*
 * Glide ResourceDecoder whose input and output are chosen by the int given at construction. With 0
 * it parses an SVG from an InputStream, with 1 and 2 it passes a Bitmap or Drawable through
 * Glide's unit decoders, and with any other value it wraps a File in a FileResource.
 */
package app.glide;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.SimpleResource;

import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;

import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;

import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ImageResourceDecoder implements ResourceDecoder {
    /**
     * Fixed at construction, and both decode and handles switch on it. The object Glide passes in
     * must therefore be of the class cast for this value.
     */
    public final int type;

    public ImageResourceDecoder(int i) {
        this.type = i;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options i_2Var) throws IOException {
        switch (this.type) {
            case 0:
                InputStream inputStream = (InputStream) obj;
                try {
                    // The requested width and height are not used on this path; the parsed SVG is
                    // wrapped whole.
                    return new SimpleResource<>(SVG.getFromInputStream(inputStream));
                } catch (SVGParseException e) {
                    // The parse failure is rethrown as IOException, the only checked exception
                    // decode may throw.
                    throw new IOException("Cannot load SVG from stream", e);
                }
            case 1:
                return new UnitBitmapDecoder().decode((Bitmap) obj, i, i2, i_2Var);
            case 2:
                Drawable drawable = (Drawable) obj;
                // A null Drawable yields a null resource instead of reaching the unit decoder.
                if (drawable == null) {
                    return null;
                }
                return new UnitDrawableDecoder().decode(drawable, i, i2, i_2Var);
            default:
                return new FileResource((File) obj);
        }
    }

    @Override
    public final boolean handles(Object obj, Options i_2Var) {
        switch (this.type) {
            case 0:
                InputStream inputStream = (InputStream) obj;
                // Every branch returns true. Because of the casts, an argument of another type
                // fails with ClassCastException instead of returning false.
                return true;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            case 2:
                Drawable drawable = (Drawable) obj;
                return true;
            default:
                File file = (File) obj;
                return true;
        }
    }
}
