package app.editor;

/**
 * Notified with the SvgDrawingElement that was tapped, and when an SVG element's drawing ends.
 */
public interface ElementHolder {
    void onSvgElementSelected(SvgDrawingElement element);

    /**
     * Called when an SVG animation ends; pathDrawn is true after the path-drawing animation.
     */
    default void onElementAnimationEnd(boolean cancelled, boolean pathDrawn) {
    }
}
