/*
 * Two-argument callback run when a hand image is picked. It applies the chosen image name to the
 * currently loaded editor and then dismisses the dialog held in gridDialog.
 */
package app.tools.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.editor.DrawingEditor;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;

import d5.p;

import e5.m_2;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class HandImageCallback extends e5.h implements p {
    public final ToolsFragment fragment;
    public final m_2 gridDialog;

    public HandImageCallback(ToolsFragment toolsFragment, m_2 objectRef) {
        super(2);
        this.fragment = toolsFragment;
        this.gridDialog = objectRef;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // The second argument is unboxed but not used; only the image name affects the result.
        String str = (String) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(str, "imageName");
        DrawingEditor drawingEditor = (DrawingEditor) this.fragment.getToolsViewModel().editorLiveData.d();
        // With no loaded editor the style change is skipped, but the dialog is still dismissed.
        if (drawingEditor != null) {
            drawingEditor.handStyle = str;
            drawingEditor.getDrawingDocument().setHandResource(str);
            drawingEditor.preview = null;
        }
        // gridDialog.b is read when the callback runs and may be null, which the check handles.
        AppCompatDialog dialog = (AlertDialog) this.gridDialog.b;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
