/*
 * Stores the result passed to i, flags the label and re-enters owner.saveBitmapToFile, with null
 * as the first argument and itself as the state.
 */
package app.editor;

import java.io.File;

public final class ContinuationState extends X4.b_2 {
    /**
     * editor and file are not written anywhere in this class.
     */
    public DrawingEditor editor;
    public File file;
    public Object result;
    public int label;
    public final DrawingEditor owner;

    public ContinuationState(DrawingEditor owner, V4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // the sign bit marks the state machine as resumed
        this.label |= 0x80000000;
        return owner.saveBitmapToFile(null, this);
    }
}
