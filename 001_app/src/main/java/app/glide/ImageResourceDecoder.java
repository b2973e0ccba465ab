package app.glide;

import C2.G0_2;
import C2.w0_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b2.i_2;
import b2.k_2;

import d2.z_2;

import j2.c_2;

import m2.b_2;

import n2.a_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * type selects the input kind: 0 is an SVG InputStream, 1 a Bitmap, 2 a Drawable, and anything
 * else a File. The requested width and height are not used.
 */
public final class ImageResourceDecoder implements k_2 {
    public final int type;

    public ImageResourceDecoder(int i) {
        this.type = i;
    }

    @Override
    public final z_2 a(Object obj, int i, int i2, i_2 i_2Var) throws IOException {
        switch (this.type) {
            case 0:
                InputStream inputStream = (InputStream) obj;
                try {
                    return new c_2(w0_2.c(inputStream));
                } catch (G0_2 e) {
                    // The parse failure is rethrown as IOException, the only checked exception a
                    // may throw.
                    throw new IOException("Cannot load SVG from stream", e);
                }
            case 1:
                return new c_2((Bitmap) obj, 1);
            case 2:
                Drawable drawable = (Drawable) obj;
                // A null Drawable yields a null resource rather than an error.
                if (drawable == null) {
                    return null;
                }
                return new b_2(drawable, 0);
            default:
                return new a_2((File) obj);
        }
    }

    @Override
    public final boolean b(Object obj, i_2 i_2Var) {
        // Every input of the chosen kind is accepted. A wrong input class fails the cast with
        // ClassCastException.
        switch (this.type) {
            case 0:
                InputStream inputStream = (InputStream) obj;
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
