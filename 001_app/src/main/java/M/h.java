package M;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import g.b_2;

/**
 * Invented name for androidx.appcompat.app.AlertDialog.Builder: the field i is its AlertParams
 * (callers set them directly), the method i() is create().
 */
public final class h {
    public final Context context;
    /** the builder's AlertParams */
    public final b_2 i = new b_2();

    public h(Context context) {
        this.context = context;
    }

    /** create() */
    public final AlertDialog i() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        i.apply(builder);
        return builder.create();
    }
}
