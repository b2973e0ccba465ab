package app.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogParams;

/**
 * Invented name for androidx.appcompat.app.AlertDialog.Builder: callers set its AlertParams
 * (params) directly, then create().
 */
public final class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        params.apply(builder);
        return builder.create();
    }
}
