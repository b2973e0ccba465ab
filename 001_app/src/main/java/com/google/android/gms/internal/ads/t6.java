package com.google.android.gms.internal.ads;

/**
 * Static helpers that R8 merged into one class; each is named by its obfuscated letter.
 */
public final class t6 {
    private t6() {
    }

    /** (a - b) * fraction + start: f(max, min, 0.5, min) is halfway from min to max. */
    public static float f(float a, float b, float fraction, float start) {
        return (a - b) * fraction + start;
    }

    /** The message followed by the number: h(5, "Unexpected position ") = "Unexpected position 5". */
    public static String h(int value, String message) {
        return message + value;
    }
}
