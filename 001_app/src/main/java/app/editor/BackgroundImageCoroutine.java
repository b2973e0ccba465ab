/*
 * Makes an image file the board background. i records the file's name in the DrawingDocument, sets
 * the board color to Color.TRANSPARENT, and then asks the editor to load the file.
 * BoardColorCoroutine does the reverse: it sets a color and clears the background image.
 */
package app.editor;

import kotlin.ResultKt;
import kotlin.Unit;
import android.graphics.Color;

import com.cytatec.doodlify.model.DrawingDocument;

import java.io.File;

public final class BackgroundImageCoroutine extends X4.g_2 implements d5.p {
    public final File file;
    public final DrawingEditor owner;

    public BackgroundImageCoroutine(DrawingEditor owner, File file, V4.d_2 completion) {
        super(completion);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        BackgroundImageCoroutine coroutine = (BackgroundImageCoroutine) g((n5.t_2) scope, (V4.d_2) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final V4.d_2 g(Object scope, V4.d_2 completion) {
        return new BackgroundImageCoroutine(owner, file, completion);
    }

    @Override
    public final Object i(Object result) {
        ResultKt.throwOnFailure(result);
        DrawingEditor editor = owner;
        DrawingDocument document = editor.getDrawingDocument();
        // Only getName is stored, so the document keeps the file name without its directory.
        document.setBackgroundImage(file.getName());
        editor.getDrawingDocument().setBoardColor(Color.TRANSPARENT);
        editor.loadBackgroundImage(file);
        return Unit.INSTANCE;
    }
}
