package app.ui.listeners;

/**
 * What FontSizePicker (the text size row of the settings panel) tells its listener: the new,
 * clamped text size.
 */
public interface TextSizeListener {
    void applyTextSize(int size);
}
