package app.dranenia.handlers;

import androidx.lifecycle.C_2;
import androidx.lifecycle.X_2;

import app.editor.DrawingEditor;

/**
 * Activity-wide holder of the open editor and of its selected element, shared by the editor
 * screen and its panels. Each alias field is the same object as its counterpart, so writing
 * either one notifies the same observers.
 */
public final class DrawingViewModel extends X_2 {
    /** The open DrawingEditor; null until the editor screen has built one. */
    public final C_2 editor;
    public final C_2 editorData;
    public final C_2 editorLiveData;
    public final C_2 editorState;
    public final C_2 liveData;
    /** The selected IDrawingElement; null when nothing is selected. */
    public final C_2 selection;
    public final C_2 selectionChanges;
    public final C_2 selectionState;

    public DrawingViewModel() {
        editor = new C_2();
        editorData = editor;
        editorLiveData = editor;
        editorState = editor;
        liveData = editor;
        selection = new C_2();
        selectionChanges = selection;
        selectionState = selection;
    }

    public final void setEditor(DrawingEditor drawingEditor) {
        editor.g(drawingEditor);
    }
}
