package app.listeners;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Invented name for the colour picker's ColorPickerDialogListener, as ToolsFragment's picker uses
 * it: only the picked colour is passed on (onValueChanged); a dismissed dialog does nothing.
 */
public interface IntValueListener extends ColorPickerDialogListener {
    void onValueChanged(int value);

    @Override
    default void onColorSelected(int dialogId, int color) {
        onValueChanged(color);
    }

    @Override
    default void onDialogDismissed(int dialogId) {
    }
}
