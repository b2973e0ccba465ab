package app.drawing.adapter;

/**
 * Told which hand drawable was picked (by its resource name and display name).
 */
public interface Selectable {
    void onSvgSelect(String resCodename, String name);
}
