package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Invented name for AlertController.AlertParams (appcompat): the title and the custom view. */
public final class DialogParams {
    public CharSequence title;
    public View view;

    /** Hands the set parameters to a real builder. */
    public final void apply(AlertDialog.Builder builder) {
        if (title != null) {
            builder.setTitle(title);
        }
        if (view != null) {
            builder.setView(view);
        }
    }
}
