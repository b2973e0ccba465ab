/*
 * Applies a picked color to a drawing element and paints the settings preview swatch with it. Kind
 * 0 treats target as an SvgDrawingElement, and any other kind treats it as a TextDrawingElement.
 */
package app.settings.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.editor.DrawingEditor;
import app.editor.SvgDrawingElement;

import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.view.TextDrawingElement;

import layouts.SettingsBinding;


import colorpicker.ColorCallback;

public final class ColorPickerListener implements ColorCallback {
    public final int kind;
    public final Object target;
    /**
     * Supplies the binding that holds the preview swatch and, in the text branch, the view model
     * whose editor is updated.
     */
    public final SettingsFragment fragment;

    public ColorPickerListener(Object target, SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public final void onColorChanged(final int color) {
        switch (this.kind) {
        case 0: {
            SvgDrawingElement element = (SvgDrawingElement) this.target;
            element.setColor(color);
            SettingsBinding binding = this.fragment.binding;
            // Throws if the settings binding is null when the color arrives.
            Intrinsics.checkNotNull(binding);
            binding.colorPreview.setBackgroundColor(color);
            return;
        }
        default: {
            TextDrawingElement element = (TextDrawingElement) this.target;
            element.setTxtColor(color);
            SettingsFragment fragment = this.fragment;
            SettingsBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.colorPreview.setBackgroundColor(color);
            DrawingEditor editor = (DrawingEditor) fragment.getViewModel().editor.getValue();
            if (editor != null) {
                // The text branch also stores the color in the editor's pendingIndex; this is
                // skipped when the editor value is null.
                editor.pendingIndex = color;
            }
        }
        }
    }
}
