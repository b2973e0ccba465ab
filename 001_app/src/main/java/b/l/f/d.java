package b.l.f;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Gson's FieldNamingPolicy.IDENTITY under the model's name; a field marked @b_2 takes the name
 * given there, as Gson does for @SerializedName.
 */
public final class d implements FieldNamingStrategy {
    public static final d IDENTITY = new d();

    private d() {
    }

    @Override
    public String translateName(Field field) {
        b.l.f.c0.b_2 name = field.getAnnotation(b.l.f.c0.b_2.class);
        return name != null ? name.value() : FieldNamingPolicy.IDENTITY.translateName(field);
    }
}
