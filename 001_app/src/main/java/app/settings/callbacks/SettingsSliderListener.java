/*
 * Pushes picker values from the settings screen into the element being edited in SettingsFragment.
 * Duration pickers call onDurationChanged, which sets one timing property of the element. Text
 * size pickers call applyTextSize, which resizes text elements and records the size in the editor.
 */
package app.settings.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.media.ffmpeg.TimeCode;
import app.ui.listeners.TextSizeListener;
import app.ui.picker.DurationPicker;
import app.ui.picker.FontSizePicker;

import app.editor.DrawingEditor;

import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.view.IDrawingElement;
import com.cytatec.dranenia.view.TextDrawingElement;


/**
 * onDurationChanged uses `kind` to pick the property: 1 is pause, 2 is animation duration, and any
 * other value is start delay. applyTextSize ignores `kind`.
 */
public final class SettingsSliderListener implements DurationPicker.DurationListener, FontSizePicker.FontSizeListener, TextSizeListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsSliderListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void applyTextSize(int newValue) {
        SettingsFragment fragment = this.fragment;
        IDrawingElement element = fragment.element;

        // A null element or a non-text element ignores the size silently.
        if (element != null && element instanceof TextDrawingElement) {
            ((TextDrawingElement) element).setTextSize(newValue);
            DrawingEditor editor = (DrawingEditor) fragment.getViewModel().editor.getValue();
            if (editor != null) {
                // Also records the size in the editor's pendingOffset; this is skipped when the
                // editor value is null.
                editor.pendingOffset = newValue;
            }
        }
    }

    @Override
    public void onDurationChanged(TimeCode newValue) {
        IDrawingElement element;
        switch (this.kind) {
            case 1: {
                element = this.fragment.element;
                // Unlike applyTextSize, a null element or a null value throws here instead of
                // being ignored.
                Intrinsics.checkNotNull(element);
                Intrinsics.checkNotNull(newValue);
                // Each branch passes the TimeCode's getTotalMillis() result to the element.
                element.setPauseDuration(newValue.getTotalMillis());
                break;
            }
            case 2: {
                element = this.fragment.element;
                Intrinsics.checkNotNull(element);
                Intrinsics.checkNotNull(newValue);
                // Sets the animation duration from the same total milliseconds.
                element.setAnimationDuration(newValue.getTotalMillis());
                break;
            }
            default: {
                element = this.fragment.element;
                Intrinsics.checkNotNull(element);
                Intrinsics.checkNotNull(newValue);
                // Sets the start delay from the same total milliseconds.
                element.setAnimationStartDelay(newValue.getTotalMillis());
            }
        }
    }
}
