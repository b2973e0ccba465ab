package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.color.MaterialColors;

/**
 * Invented name (R8 merged class) for two static library helpers: {@code h} is
 * androidx.viewbinding's ViewBindings.findChildViewById (the viewbinding artifact is not on the
 * class path; its body is these few lines), {@code i} is Material's MaterialColors.getColor.
 */
public final class C_2 {
    private C_2() {
    }

    /** ViewBindings.findChildViewById: the first child of rootView that holds a view with id. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T h(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** MaterialColors.getColor(context, colorAttributeResId, defaultValue). */
    public static int i(Context context, int colorAttributeResId, int defaultValue) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }
}
