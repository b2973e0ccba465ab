package b.l.f.d0;

import com.google.gson.internal.Excluder;

/**
 * Gson's Excluder under the model's name; w is Excluder.DEFAULT.
 */
public final class o_2 {
    public static final o_2 w = new o_2(Excluder.DEFAULT);

    public final Excluder excluder;

    private o_2(Excluder excluder) {
        this.excluder = excluder;
    }
}
