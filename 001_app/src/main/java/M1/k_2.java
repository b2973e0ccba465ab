package M1;

import android.graphics.Color;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorShape;

/**
 * Invented name for com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder, whose fields
 * the code sets directly: {@code b} dialog type, {@code d} colour, {@code e} dialog id,
 * {@code j} colour shape; {@code a()} is create(). Defaults are the library's.
 */
public final class k_2 {
    public int b = ColorPickerDialog.TYPE_PRESETS;
    public int d = Color.BLACK;
    public int e = 0;
    public int j = ColorShape.CIRCLE;

    /** Builder.create(), as the dialog class the code names. */
    public l_2 a() {
        ColorPickerDialog built = ColorPickerDialog.newBuilder()
                .setDialogType(this.b)
                .setColor(this.d)
                .setDialogId(this.e)
                .setColorShape(this.j)
                .create();
        l_2 dialog = new l_2();
        dialog.setArguments(built.getArguments());
        return dialog;
    }
}
