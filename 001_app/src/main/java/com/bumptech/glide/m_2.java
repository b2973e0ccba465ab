package com.bumptech.glide;

import java.io.File;

/**
 * Invented name for RequestManager (held, since Glide makes them): p(file) / q(resourceId) = load,
 * l() = asBitmap, n(target) = clear.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class m_2 {
    public final RequestManager manager;

    public m_2(RequestManager manager) {
        this.manager = manager;
    }

    /** load(file) */
    public j_2 p(File file) {
        return new j_2(manager.load(file));
    }

    /** load(resourceId) */
    public j_2 q(Integer resourceId) {
        return new j_2(manager.load(resourceId));
    }

    /** asBitmap() */
    public j_2 l() {
        return new j_2((RequestBuilder) manager.asBitmap());
    }

    /** clear(target): cancels the view's load and frees its resources */
    public final void n(k_2 target) {
        manager.clear(target.view);
    }
}
