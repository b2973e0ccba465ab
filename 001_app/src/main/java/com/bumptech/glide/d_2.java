package com.bumptech.glide;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/** An obfuscated helper class that R8 placed in this package: `A` kotlin.math roundToInt, `a` activity-ktx addCallback. */
public final class d_2 {
    private d_2() {
    }

    /** roundToInt */
    public static int A(float value) {
        return MathKt.roundToInt(value);
    }

    /** addCallback$default: bit 2 of mask leaves `enabled` at its default (true). */
    public static void a(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBackPressed, int mask) {
        OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }
}
