package app.settings.callbacks;

import playback.DurationValue;

import app.editor.DrawingEditor;

import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.view.IDrawingElement;
import com.cytatec.dranenia.view.TextDrawingElement;

import runtime.Intrinsics;

/**
 * onTimingChanged uses `kind` to pick the property: 1 is pause, 2 is animation duration, and any
 * other value is start delay. onTextSizeChanged ignores `kind`.
 */
public final class SettingsSliderListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsSliderListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onTextSizeChanged(int newValue) {
        SettingsFragment fragment = this.fragment;
        IDrawingElement element = fragment.selectedElement;

        // Only text elements take a size. For them, the same value is also recorded as the
        // editor's pendingOffset. Other elements leave both unchanged.
        if (element != null && element instanceof TextDrawingElement) {
            ((TextDrawingElement) element).setTextSize(newValue);
            DrawingEditor editor = (DrawingEditor) fragment.getViewModel().editor.getValue();
            if (editor != null) {
                editor.pendingOffset = newValue;
            }
        }
    }

    public void onTimingChanged(DurationValue newValue) {
        IDrawingElement element;
        switch (this.kind) {
            case 1: {
                element = this.fragment.selectedElement;
                // A null element or value throws before any property is written.
                Intrinsics.checkNotNull(element);
                Intrinsics.checkNotNull(newValue);
                element.setPauseDuration(newValue.getValue());
                break;
            }
            case 2: {
                element = this.fragment.selectedElement;
                Intrinsics.checkNotNull(element);
                Intrinsics.checkNotNull(newValue);
                element.setAnimationDuration(newValue.getValue());
                break;
            }
            default: {
                element = this.fragment.selectedElement;
                Intrinsics.checkNotNull(element);
                Intrinsics.checkNotNull(newValue);
                element.setAnimationStartDelay(newValue.getValue());
            }
        }
    }
}
