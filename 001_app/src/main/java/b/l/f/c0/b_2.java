package b.l.f.c0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gson's @SerializedName under the name the model classes use: the JSON name of a field. Read by
 * the naming strategy b.l.f.d, which the model's Gson (b.l.f.k) is built with.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String value();
}
