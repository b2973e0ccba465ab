/*
 * Drawing target contract: reports width and height, and receives the output Surface and the GL
 * environment.
 */
package app.glview.surface;

import android.view.Surface;

import com.cytatec.doodlify.recorder.core.environment.GLEnvironment;

public interface GlRenderTarget {
    int getWidth();
    int getHeight();
    void setSurface(Surface surface);
    void setGLEnvironment(GLEnvironment glEnvironment);
}
