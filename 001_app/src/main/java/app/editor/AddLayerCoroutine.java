/*
 * Attaches one page's layout to the editor's page container and then records the page in the
 * editor's pages list. e makes a fresh copy through g that carries the same editor and page, and
 * runs i with Unit at once.
 */
package app.editor;

import kotlin.ResultKt;
import kotlin.Unit;

public final class AddLayerCoroutine extends X4.g_2 implements d5.p {
    public final PageElementManager layer;
    public final DrawingEditor owner;

    public AddLayerCoroutine(DrawingEditor owner, PageElementManager layer, V4.d_2 completion) {
        super(completion);
        this.owner = owner;
        this.layer = layer;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        AddLayerCoroutine coroutine = (AddLayerCoroutine) g((n5.t_2) scope, (V4.d_2) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final V4.d_2 g(Object scope, V4.d_2 completion) {
        return new AddLayerCoroutine(owner, layer, completion);
    }

    @Override
    public final Object i(Object result) {
        ResultKt.throwOnFailure(result);
        DrawingEditor editor = owner;
        // The view is attached before the list entry, so if addView throws, pages stays unchanged.
        editor.fragment.binding.pageContainer.addView(layer.getPageLayout());
        editor.pages.add(layer);
        return Unit.INSTANCE;
    }
}
