package com.cytatec.doodlify.recorder.core.environment;

/**
 * The environment a recorded layout (GLLinearLayout) draws for: it is told after each frame the
 * layout has drawn into its surface.
 */
public interface GLEnvironment {
    void onFrameDrawn();
}
