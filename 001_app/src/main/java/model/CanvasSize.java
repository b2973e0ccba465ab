package model;

/**
 * A canvas preset of a new project: its label and its size in pixels. Two presets are equal when
 * label, width and height are equal (CanvasSizeFragment marks the chosen row by equality).
 */
public final class CanvasSize {
    public final String label;
    public final int width;
    public final int height;

    public CanvasSize(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanvasSize)) {
            return false;
        }
        CanvasSize size = (CanvasSize) other;
        return label.equals(size.label) && width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return (label.hashCode() * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "CanvasSize(label=" + label + ", width=" + width + ", height=" + height + ")";
    }
}
