/*
 * Lets a class receive activity results by implementing onResult. The default onActivityResult
 * hands each result there unchanged.
 */
package app.activity;

import androidx.activity.result.ActivityResultCallback;

/** Invented name for ActivityResultCallback: onResult(result) = onActivityResult(result). */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
