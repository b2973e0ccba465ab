/*
 * Ignores the fragment it is built with, and its e callback does nothing.
 */
package app.drawing.adapter;

import b.l.b.c.k.f;

public class LoadFailureListener implements f {

    public LoadFailureListener(ProjectTemplateFragment fragment) {
    }

    @Override
    public void e(Exception error) {
        // Failures are ignored
    }
}
