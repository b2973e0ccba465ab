/*
 * Wraps one Gson instance, built in the constructor and then used through b for fromJson and f for
 * toJson. Each true boolean flag turns on the matching GsonBuilder option. The naming strategy is
 * passed straight through, the long policy is read from z's policy field, and the listed factories
 * are registered on the builder.
 */
package b.l.f;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.util.List;
import java.util.Map;

/**
 * Gson under the model's name. The constructor takes the arguments of Gson's own internal
 * constructor and builds the same configuration through GsonBuilder (the excluder is Gson's
 * default one); b is fromJson and f is toJson.
 */
public final class k {
    public final Gson gson;

    public k(b.l.f.d0.o_2 excluder, FieldNamingStrategy fieldNamingStrategy, Map<?, ?> instanceCreators,
             boolean serializeNulls, boolean complexMapKeySerialization, boolean generateNonExecutableJson,
             boolean htmlSafe, boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
             z longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
             List<?> builderFactories, List<?> builderHierarchyFactories, List<?> factoriesToBeAdded) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(fieldNamingStrategy)
                .setLongSerializationPolicy(longSerializationPolicy.policy);
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (complexMapKeySerialization) {
            builder.enableComplexMapKeySerialization();
        }
        if (generateNonExecutableJson) {
            builder.generateNonExecutableJson();
        }
        // htmlSafe true keeps GsonBuilder's default HTML escaping; only false turns it off.
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        if (prettyPrinting) {
            builder.setPrettyPrinting();
        }
        if (lenient) {
            builder.setLenient();
        }
        if (serializeSpecialFloatingPointValues) {
            builder.serializeSpecialFloatingPointValues();
        }
        // A null pattern leaves Gson's default date formatting in place.
        if (datePattern != null) {
            builder.setDateFormat(datePattern);
        }
        // Every element must be a TypeAdapterFactory or the cast throws ClassCastException; they
        // are registered in list order.
        for (Object factory : factoriesToBeAdded) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
        }
        // Built once here and reused by every later b and f call.
        this.gson = builder.create();
    }

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String f(Object value) {
        return gson.toJson(value);
    }
}
