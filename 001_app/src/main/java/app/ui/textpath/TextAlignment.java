/*
 * Horizontal placement of text within the view's measured width.
 */
package app.ui.textpath;

public enum TextAlignment {
    Left,
    Center,
    Right
}
