/*
 * Mutable holder pairing a GL environment with a Surface; ready starts false.
 */
package app.glview.surface;

import android.view.Surface;

import com.cytatec.doodlify.recorder.core.environment.GLEnvironment;

public class GlState {

    public GLEnvironment glEnvironment;

    public Surface surface;
    public boolean ready = false;

}
