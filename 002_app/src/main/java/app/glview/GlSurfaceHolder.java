/*
 * View holding the render target passed at construction plus a GlState field, which stays null
 * until assigned.
 */
package app.glview;

import app.doodle.ui.base.ViewBase;
import app.glview.surface.GlRenderTarget;
import app.glview.surface.GlState;

public class GlSurfaceHolder extends ViewBase {
    public GlState state;
    public GlRenderTarget renderTarget;
    public GlSurfaceHolder(GlRenderTarget renderTarget) {
        this.renderTarget = renderTarget;
    }
}
