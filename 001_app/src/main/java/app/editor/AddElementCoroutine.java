/*
 * Adds one drawing element to a PageElementManager: i appends it to the manager's elements list,
 * attaches its view to the page layout, and starts animateFill for SVG elements. e builds a fresh
 * instance through g with the given completion and then runs i with Unit, so the work finishes
 * within e's call.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import com.cytatec.dranenia.view.IDrawingElement;

public final class AddElementCoroutine extends X4.g_2 implements d5.p {
    public final PageElementManager owner;
    public final IDrawingElement element;

    public AddElementCoroutine(PageElementManager owner, IDrawingElement element, V4.d_2 completion) {
        super(completion);
        this.owner = owner;
        this.element = element;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        AddElementCoroutine coroutine = (AddElementCoroutine) g((n5.t_2) scope, (V4.d_2) completion);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.i(unit);
        return unit;
    }

    @Override
    public final V4.d_2 g(Object scope, V4.d_2 completion) {
        return new AddElementCoroutine(owner, element, completion);
    }

    @Override
    public final Object i(Object result) {
        ResultKt.throwOnFailure(result);
        PageElementManager manager = owner;
        // getClass throws if the manager reference is null, before any list or layout changes.
        manager.getClass();
        IDrawingElement element = this.element;
        Intrinsics.checkNotNullParameter(element, "element");
        manager.elements.add(element);
        manager.getPageLayout().addView(element.getElement());

        // Only SvgDrawingElement gets a fill animation; other element types appear without one.
        if (element instanceof SvgDrawingElement) {
            ((SvgDrawingElement) element).animateFill();
        }
        return Unit.INSTANCE;
    }
}
