package y5;

import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt under its obfuscated name: `k` coerceIn. */
public final class b_2 {
    private b_2() {
    }

    public static float k(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
