package g;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Invented name for AlertController.AlertParams (appcompat) with its obfuscated fields:
 * f/g = positive button text/listener, h/i = negative button text/listener, q = the custom view.
 */
public final class b_2 {
    public CharSequence f;
    public DialogInterface.OnClickListener g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public View q;

    /** Hands the set parameters to a real builder. */
    public final void apply(AlertDialog.Builder builder) {
        if (f != null) {
            builder.setPositiveButton(f, g);
        }
        if (h != null) {
            builder.setNegativeButton(h, i);
        }
        if (q != null) {
            builder.setView(q);
        }
    }
}
