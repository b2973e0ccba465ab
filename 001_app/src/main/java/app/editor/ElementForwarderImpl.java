/*
 * Forwards every element selection to the drawingBoard of the owning PageElementManager instead of
 * straight to an editor. It works like ElementForwarder without a type: image, text and animation
 * selections throw on a null element, and an SVG selection with null does nothing.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import com.cytatec.dranenia.view.AnimationElement;
import com.cytatec.dranenia.view.ImageElement;
import com.cytatec.dranenia.view.TextDrawingElement;

public final class ElementForwarderImpl implements ElementListener, ElementCallback, ElementHolder, ElementClickCallback {
    public final PageElementManager owner;

    public ElementForwarderImpl(PageElementManager owner) {
        this.owner = owner;
    }

    @Override
    public void onImageElementSelected(ImageElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // drawingBoard is read on each call, so if the manager's board is replaced later, the new
        // board receives the selection.
        owner.drawingBoard.selectElement(element);
    }

    @Override
    public void onSvgElementSelected(SvgDrawingElement element) {
        if (element != null) {
            owner.drawingBoard.selectElement(element);
        }
    }

    @Override
    public void onTextElementSelected(TextDrawingElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        owner.drawingBoard.selectElement(element);
    }

    @Override
    public void onElementSelected(AnimationElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        owner.drawingBoard.selectElement(element);
    }
}
