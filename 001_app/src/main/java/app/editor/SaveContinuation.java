/*
 * Stores the resumed value in result2, not result, flags the label and re-enters
 * owner.loadDocument, with null for the first two arguments and itself as the state. editor, view,
 * element and result are not written in this class.
 */
package app.editor;

public final class SaveContinuation extends X4.b_2 {
    public DrawingEditor editor;
    public PageElementManager view;
    public Object element;
    public Object result;
    public Object result2;
    public int label;
    public final DrawingEditor owner;

    public SaveContinuation(DrawingEditor owner, V4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result2) {
        this.result2 = result2;
        // the sign bit marks the state machine as resumed
        this.label |= 0x80000000;
        return owner.loadDocument(null, null, this);
    }
}
