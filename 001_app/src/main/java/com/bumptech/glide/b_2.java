package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Invented name for Glide (its constructor is not public, so this one holds the instance):
 * a(context) / b(context) = Glide.get(context), e(context) / f(view) = Glide.with(...),
 * d(fragment) = the request manager retriever's get(fragment), clearMemory() as in Glide.
 */
public final class b_2 {
    public final Glide glide;

    private b_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide.get(context) */
    public static b_2 a(Context context) {
        return new b_2(Glide.get(context));
    }

    /** Glide.get(context), whose retriever d(fragment) then asks */
    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    /** Glide.with(context) */
    public static m_2 e(Context context) {
        return new m_2(Glide.with(context));
    }

    /** Glide.with(view) */
    public static m_2 f(View view) {
        return new m_2(Glide.with(view));
    }

    /** getRequestManagerRetriever().get(fragment) */
    public final m_2 d(Fragment fragment) {
        return new m_2(glide.getRequestManagerRetriever().get(fragment));
    }

    /** Glide.clearMemory(): memory cache, bitmap pool and array pool. */
    public final void clearMemory() {
        glide.clearMemory();
    }
}
