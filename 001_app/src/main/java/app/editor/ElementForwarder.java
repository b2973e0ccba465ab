/*
 * Forwards every element selection, whether image, SVG, text or animation, to the owning
 * DrawingEditor's selectElement. The type set at construction picks a switch branch in each
 * callback, but all branches of a method run the same code, so type changes nothing in behaviour.
 * The image, text and animation callbacks throw on a null element; the SVG callback ignores null.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import com.cytatec.dranenia.view.AnimationElement;
import com.cytatec.dranenia.view.ImageElement;
import com.cytatec.dranenia.view.TextDrawingElement;

public final class ElementForwarder implements ElementListener, ElementCallback, ElementHolder, ElementClickCallback {
    /**
     * Values 0 to 5 and 7 appear as case labels; any other value falls to each method's default
     * branch, which behaves the same.
     */
    public final int type;
    public final DrawingEditor owner;

    public ElementForwarder(DrawingEditor owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onImageElementSelected(ImageElement element) {
        // For example, an instance with type 7 still selects image elements, through the default
        // branch, since only the text callback has a case 7.
        switch (type) {
            case 2: {
                Intrinsics.checkNotNullParameter(element, "element");
                owner.selectElement(element);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(element, "element");
                owner.selectElement(element);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(element, "element");
                owner.selectElement(element);
                return;
            }
        }
    }

    @Override
    public void onSvgElementSelected(SvgDrawingElement element) {
        switch (type) {
            case 4: {
                // A null SVG element passes with no selection and no exception, unlike the other
                // three callbacks.
                if (element != null) {
                    owner.selectElement(element);
                }
                return;
            }
            case 5: {
                if (element != null) {
                    owner.selectElement(element);
                }
                return;
            }
            default: {
                if (element != null) {
                    owner.selectElement(element);
                }
                return;
            }
        }
    }

    @Override
    public void onTextElementSelected(TextDrawingElement element) {
        switch (type) {
            case 7: {
                Intrinsics.checkNotNullParameter(element, "element");
                owner.selectElement(element);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(element, "element");
                owner.selectElement(element);
                return;
            }
        }
    }

    @Override
    public void onElementSelected(AnimationElement animationElement) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(animationElement, "element");
                owner.selectElement(animationElement);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(animationElement, "element");
                owner.selectElement(animationElement);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animationElement, "element");
                owner.selectElement(animationElement);
                return;
            }
        }
    }
}
