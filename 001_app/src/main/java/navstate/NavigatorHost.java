package navstate;

/**
 * Library-internal shape that one merged lambda of FieldUpdateAction reads (kind 6): androidx.navigation's NavigatorState.
 */
public final class NavigatorHost {
}
