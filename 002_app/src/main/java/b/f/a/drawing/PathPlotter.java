/*
 * Interface for adding each vertex to a caller-supplied Path and for resetting the plotter's
 * state.
 */
package b.f.a.drawing;

import android.graphics.Path;

public interface PathPlotter {
    void plotPoint(float vertexX, float vertexY, Path path);
    void clear();
}
