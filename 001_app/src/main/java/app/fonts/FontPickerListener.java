package app.fonts;

import android.content.DialogInterface;

import app.editor.DrawingEditor;

import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.view.TextDrawingElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layouts.SettingsBinding;

/**
 * The font sheet's choice (a font resource id, from FontClickListener): the selected text element
 * takes the font, the panel's font label shows it, and the sheet closes. Only mode 1 (the settings
 * panel) is built.
 */
public final class FontPickerListener implements Function1<Integer, Unit> {
    public final int mode;
    public final SettingsFragment fragment;
    public final DialogInterface dialog;

    public FontPickerListener(SettingsFragment fragment, int mode, DialogInterface dialog) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Integer fontResource) {
        // An element that is no text (or no selection) keeps its look; the sheet still closes.
        if (this.fragment.element instanceof TextDrawingElement) {
            TextDrawingElement element = (TextDrawingElement) this.fragment.element;
            element.setTextTypeFace(fontResource);
            // Like the size and colour, the font is kept for the next text (DialogClickHandler).
            DrawingEditor editor = (DrawingEditor) this.fragment.getViewModel().editor.getValue();
            if (editor != null) {
                editor.textTypeface = fontResource;
            }
            SettingsBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.fontTextView.setTypeface(element.getTextTypeFace());
            }
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
