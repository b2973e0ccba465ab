/*
 * Applies the editor's current boardColor. i writes the color into the DrawingDocument, paints the
 * board container background with it, and clears the document's background image.
 * BackgroundImageCoroutine does the reverse.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import databinding.BenimeBinding;

public final class BoardColorCoroutine extends X4.g_2 implements d5.p {
    public final DrawingEditor owner;

    public BoardColorCoroutine(DrawingEditor owner, V4.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        BoardColorCoroutine coroutine = (BoardColorCoroutine) g((n5.t_2) scope, (V4.d_2) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final V4.d_2 g(Object scope, V4.d_2 completion) {
        return new BoardColorCoroutine(owner, completion);
    }

    @Override
    public final Object i(Object result) {
        ResultKt.throwOnFailure(result);
        DrawingEditor editor = owner;
        int color = editor.boardColor;
        editor.boardColor = color;
        editor.getDrawingDocument().setBoardColor(color);

        BenimeBinding binding = (editor.fragment.binding);
        // Throws if the fragment's binding is null; by then the document already holds the color.
        Intrinsics.checkNotNull(binding);
        binding.boardContainer.setBackgroundColor(color);
        // Clearing the image after setting the color leaves the document with a color and no
        // background image.
        editor.getDrawingDocument().setBackgroundImage(null);

        return Unit.INSTANCE;
    }
}
