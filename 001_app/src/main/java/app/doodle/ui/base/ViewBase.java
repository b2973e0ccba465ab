package app.doodle.ui.base;

/**
 * The base class 002 app.glview.GlSurfaceHolder extends; the first commit does not hold it and
 * nothing calls a member of it, so it declares none.
 */
public abstract class ViewBase {
}
