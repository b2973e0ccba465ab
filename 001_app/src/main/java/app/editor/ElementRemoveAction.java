package app.editor;

import app.lang.ActionBatch;

import com.cytatec.dranenia.view.IDrawingElement;

/**
 * Snackbar callback of an element deletion (SettingsClickListener 0): when the "Element removed"
 * snackbar goes away without Undo (undoPressed still false), the removal stands and the element
 * is released. After Undo the element is back on its page and is left alone.
 */
public final class ElementRemoveAction extends r4.k_2 {
    public final ActionBatch undoPressed;
    public final PageElementManager page;
    public final IDrawingElement element;

    public ElementRemoveAction(ActionBatch undoPressed, PageElementManager page, IDrawingElement element) {
        this.undoPressed = undoPressed;
        this.page = page;
        this.element = element;
    }

    @Override
    public final void a(Object snackbar) {
        if (!this.undoPressed.value && !this.page.elements.contains(this.element)) {
            this.element.dispose();
        }
    }
}
