package com.cytatec.doodlify.recorder.view.glview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.cytatec.doodlify.recorder.core.environment.GLEnvironment;
import com.cytatec.doodlify.recorder.core.environment.GLEnvironmentImpl;
import app.glview.surface.GlRenderTarget;
import app.glview.surface.GlState;
import app.glview.surface.LayoutRedrawListener;

/**
 * Linear layout that draws its children into an attached surface when one is set, and otherwise
 * draws like a normal view.
 */
public class GLLinearLayout extends LinearLayout implements GlRenderTarget {

    public int renderMode;
    public GlState renderState;

    public GLLinearLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        renderState = new GlState();
        this.renderMode = 0;
        // A layout without a background skips draw(); this one must draw to reach its surface.
        setWillNotDraw(false);
        ViewTreeObserver parentObserver = getViewTreeObserver();
        if(parentObserver != null) {
            parentObserver.addOnPreDrawListener(new LayoutRedrawListener(this));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            // Draw into the attached surface's canvas when one is available, else into the view canvas
            Canvas glCanvas = null;
            GlState state = renderState;
            // The ready flag marks a canvas as locked and is cleared after posting, so each draw
            // locks and posts at most once.
            if(state.surface != null) {
                if (!renderState.ready) {
                    // An encoder's input surface takes only hardware canvases (API 23 and up).
                    glCanvas = Build.VERSION.SDK_INT >= 23 ? state.surface.lockHardwareCanvas() : state.surface.lockCanvas(null);
                    renderState.ready = true;
                }
            }

            // With no surface, or with a lock already outstanding, drawing falls back to the
            // view's own canvas.
            if(glCanvas == null) {
                super.draw(canvas);
            }else {
                super.draw(glCanvas);
                if(renderState.surface != null){
                    renderState.surface.unlockCanvasAndPost(glCanvas);
                    renderState.ready = false;
                    if(renderState.glEnvironment != null) {
                        ((GLEnvironmentImpl)renderState.glEnvironment).onFrameDrawn();
                    }
                }

                // Mode 1 requests another draw after every posted frame, giving continuous
                // rendering; other values draw only on demand.
                if(renderMode == 1)
                    invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGLEnvironment(GLEnvironment glEnvironment) {
        renderState.glEnvironment = glEnvironment ;
    }

    @Override
    public void setSurface(Surface surface) {
        //TODO:
        //if the surface is null what needs to be done
        renderState.surface = surface;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
