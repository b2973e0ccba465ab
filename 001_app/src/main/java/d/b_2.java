/*
 * Implementers write only c; the default onActivityResult hands each result to c unchanged.
 */
package d;

import androidx.activity.result.ActivityResultCallback;

/** Invented name for ActivityResultCallback: c(result) = onActivityResult(result). */
public interface b_2 extends ActivityResultCallback<Object> {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
