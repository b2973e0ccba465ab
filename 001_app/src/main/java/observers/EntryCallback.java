package observers;

import navigation.EditorState;
import navstate.NavigatorHost;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 6): the navigation library's per-entry callback
 * (kind 2) that a NavigatorState makes for a back-stack entry.
 */
public final class EntryCallback {
    public final NavigatorHost host;
    public final int kind;
    public final EditorState entry;

    public EntryCallback(NavigatorHost host, int kind, EditorState entry) {
        this.host = host;
        this.kind = kind;
        this.entry = entry;
    }
}
