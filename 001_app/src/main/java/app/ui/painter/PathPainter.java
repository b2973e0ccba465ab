package app.ui.painter;

import android.graphics.Path;

/**
 * Draws the painter (the hand's mark) at the end of the drawn part of a path.
 */
public interface PathPainter {
    void onDrawPaintPath(float x, float y, Path paintPath);
}
