package colorpicker;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Invented name for the colour picker's ColorPickerDialogListener, as the code implements it:
 * only the picked colour is passed on (onColorChanged); a dismissed dialog does nothing.
 */
public interface ColorCallback extends ColorPickerDialogListener {
    void onColorChanged(int color);

    @Override
    default void onColorSelected(int dialogId, int color) {
        onColorChanged(color);
    }

    @Override
    default void onDialogDismissed(int dialogId) {
    }
}
