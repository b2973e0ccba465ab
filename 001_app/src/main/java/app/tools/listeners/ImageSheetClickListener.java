/*
 * Handles the two buttons of the image options sheet. Mode 0 launches the image picker restricted
 * to JPEG files. Mode 1 opens a colour picker seeded from the board colour and hands the choice to
 * ToolsBoardCallback. In both modes the sheet is dismissed once the action starts.
 */
package app.tools.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.editor.DrawingEditor;
import app.sheet.SheetDialog;

import android.graphics.Color;
import android.view.View;

import com.cytatec.dranenia.fragments.tools.ToolsFragment;

public final class ImageSheetClickListener implements View.OnClickListener {

    public final int mode;
    public final ToolsFragment fragment;
    public final SheetDialog sheet;

    @Override
    public final void onClick(View view) {
        SheetDialog bottomSheetDialog;
        switch (this.mode) {
            case 0: {
                ToolsFragment toolsFragment = this.fragment;
                bottomSheetDialog = this.sheet;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                String[] mimeTypes = {"image/jpeg"};
                // The picked Uri comes back later through the launcher's result, not to this
                // listener.
                toolsFragment.pickImageLauncher.a(mimeTypes);
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                ToolsFragment toolsFragment = this.fragment;
                bottomSheetDialog = this.sheet;
                Intrinsics.checkNotNullParameter(toolsFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                DrawingEditor drawingEditor = (DrawingEditor) toolsFragment.getToolsViewModel().editorData.getValue();
                Integer boardColor = drawingEditor != null ? drawingEditor.boardColor : null;
                Integer initialColor = Color.WHITE;
                // A board colour of 0 falls back to white and any other colour is used as is; with
                // no editor the colour stays null and no picker opens. For example, boardColor 0
                // gives Color.WHITE and null gives nothing.
                if (boardColor == null || boardColor.intValue() != 0) {
                    initialColor = boardColor;
                }
                if (initialColor != null) {
                    toolsFragment.showColorPicker(initialColor, new ToolsBoardCallback(toolsFragment, 1));
                }
                // The sheet is dismissed even when no picker was shown.
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }

    public ImageSheetClickListener(ToolsFragment toolsFragment, SheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.fragment = toolsFragment;
        this.sheet = bottomSheetDialog;
    }
}
