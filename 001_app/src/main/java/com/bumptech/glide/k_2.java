package com.bumptech.glide;

import android.view.View;

/** Invented name for RequestManager's ClearTarget: the view whose load m_2.n clears. */
public final class k_2 {
    public final View view;

    public k_2(View view) {
        this.view = view;
    }
}
