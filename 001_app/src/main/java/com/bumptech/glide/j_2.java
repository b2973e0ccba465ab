package com.bumptech.glide;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Invented name for RequestBuilder (held, since Glide makes them): I(file) / H(uri) = load,
 * z_3(options) = apply, D(imageView) = into.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class j_2 {
    public RequestBuilder builder;

    public j_2(RequestBuilder builder) {
        this.builder = builder;
    }

    /** load(file) */
    public j_2 I(File file) {
        builder = builder.load(file);
        return this;
    }

    /** load(uri) */
    public j_2 H(Uri uri) {
        builder = builder.load(uri);
        return this;
    }

    /** apply(options) */
    public j_2 z_3(t2.a_2 options) {
        builder = builder.apply(options.options);
        return this;
    }

    /** into(imageView) */
    public final void D(ImageView imageView) {
        builder.into(imageView);
    }
}
