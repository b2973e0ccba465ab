/*
 * Holds one Gson LongSerializationPolicy; k reads its policy field when configuring the builder,
 * and DEFAULT wraps Gson's default.
 */
package b.l.f;

import com.google.gson.LongSerializationPolicy;

/**
 * Gson's LongSerializationPolicy under the model's name.
 */
public final class z {
    public static final z DEFAULT = new z(LongSerializationPolicy.DEFAULT);

    public final LongSerializationPolicy policy;

    private z(LongSerializationPolicy policy) {
        this.policy = policy;
    }
}
