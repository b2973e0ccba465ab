package defaults;

import functions.CompletionCallback;

import kotlin.Unit;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 5, the
 * no-argument form): the default factory it calls. Nothing in the app builds that form.
 */
public final class Defaults {
    public static final CompletionCallback FACTORY = () -> Unit.INSTANCE;

    private Defaults() {
    }
}
