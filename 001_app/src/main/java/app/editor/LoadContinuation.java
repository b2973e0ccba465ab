/*
 * Stores the result, flags the label and re-enters owner.createAnimationElement, with null for its
 * first two arguments and itself as the state.
 */
package app.editor;

public final class LoadContinuation extends X4.b_2 {
    public Object result;
    public int label;
    public final PageElementManager owner;

    public LoadContinuation(PageElementManager owner, V4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // the sign bit marks the state machine as resumed
        this.label |= 0x80000000;
        return owner.createAnimationElement(null, null, this);
    }
}
