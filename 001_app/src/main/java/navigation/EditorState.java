package navigation;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 6): androidx.navigation's NavBackStackEntry.
 */
public final class EditorState {
}
