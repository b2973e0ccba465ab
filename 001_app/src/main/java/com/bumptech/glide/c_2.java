package com.bumptech.glide;

import kotlin.ResultKt;

/** kotlin.ResultKt (an obfuscated class that R8 placed in this package): `C` is throwOnFailure. */
public final class c_2 {
    private c_2() {
    }

    /** Throws the failure a Result holds; a plain value passes. */
    public static void C(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
