package app.notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Invented name for Snackbar (whose constructor is private, so this one holds it):
 * make(view, text) = make(view, text, LENGTH_LONG), setAction(listener) = setAction("Undo",
 * listener).
 */
public final class Notice {
    public final Snackbar snackbar;

    private Notice(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Snackbar.make(view, text, LENGTH_LONG) */
    public static Notice make(View view, CharSequence text) {
        return new Notice(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    /** setAction("Undo", listener) */
    public final Notice setAction(View.OnClickListener listener) {
        snackbar.setAction("Undo", listener);
        return this;
    }

    public final void show() {
        snackbar.show();
    }
}
