/*
 * Takes a loaded Drawable in i and passes it, inside a DeferredAction of type 3 together with the
 * editor, to runOnUiThread on the object the fragment's M returns.
 */
package app.editor;

import android.graphics.drawable.Drawable;

import app.dranenia.handlers.DeferredAction;

public final class BackgroundLoadTarget extends u2.b_2 {
    public final DrawingEditor owner;

    public BackgroundLoadTarget(DrawingEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void g(Drawable drawable) {
    }

    @Override
    public final void i(Object o) {
        Drawable drawable = (Drawable) o;
        try {
            owner.fragment.M().runOnUiThread(new DeferredAction(owner, 3, drawable));
        } catch (Exception e) {
            // failures while posting to the UI thread are ignored
        }
    }
}
