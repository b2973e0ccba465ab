/*
 * Stores the result, flags the label and re-enters owner2.clonePage with itself as the state.
 * owner2 is fixed at construction; the field named owner is not set here.
 */
package app.editor;

public final class ContinuationStateB extends X4.b_2 {
    public PageElementManager owner;
    public Object result;
    public int label;
    public final PageElementManager owner2;

    public ContinuationStateB(PageElementManager owner2, V4.d_2 continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // the sign bit marks the state machine as resumed
        this.label |= 0x80000000;
        return owner2.clonePage(this);
    }
}
