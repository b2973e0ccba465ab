package r4;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * Invented name for Snackbar (whose constructor is private, so this one holds it):
 * f(view, text) = make(view, text, LENGTH_LONG), g(listener) = setAction("Undo", listener),
 * s = the callbacks list, h() = show().
 */
public final class l_2 {
    public final Snackbar snackbar;
    /** the callbacks (BaseTransientBottomBar.callbacks); added to the snackbar on show */
    public ArrayList<k_2> s;

    private l_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Snackbar.make(view, text, LENGTH_LONG) */
    public static l_2 f(View view, CharSequence text) {
        return new l_2(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    /** setAction("Undo", listener) */
    public final l_2 g(View.OnClickListener listener) {
        snackbar.setAction("Undo", listener);
        return this;
    }

    /** show() */
    public final void h() {
        if (s != null) {
            for (final k_2 callback : s) {
                snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        callback.a(l_2.this);
                    }
                });
            }
        }
        snackbar.show();
    }
}
