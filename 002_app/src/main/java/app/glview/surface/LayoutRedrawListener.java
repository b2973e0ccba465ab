/*
 * Pre-draw hook for a GLLinearLayout: on each pass it invalidates the layout when it is dirty and
 * in render-when-dirty mode.
 */
package app.glview.surface;

import android.opengl.GLSurfaceView;
import android.view.ViewTreeObserver;

import com.cytatec.doodlify.recorder.view.glview.GLLinearLayout;

public class LayoutRedrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GLLinearLayout layout;

    public LayoutRedrawListener(GLLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        if (layout.isDirty() && layout.renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            // This forces redraw of the view
            layout.invalidate();
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
