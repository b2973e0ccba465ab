package app.notice;

import android.view.View;


/**
 * Invented name for Snackbar, under another name than r4.l_2, which it hands on to:
 * make(view, text) = make(view, text, LENGTH_LONG), setAction(listener) = setAction("Undo",
 * listener).
 */
public final class Notice {
    public final r4.l_2 bar;

    private Notice(r4.l_2 bar) {
        this.bar = bar;
    }

    /** Snackbar.make(view, text, LENGTH_LONG) */
    public static Notice make(View view, CharSequence text) {
        return new Notice(r4.l_2.f(view, text));
    }

    /** setAction("Undo", listener) */
    public final Notice setAction(View.OnClickListener listener) {
        bar.g(listener);
        return this;
    }

    public final void show() {
        bar.h();
    }
}
