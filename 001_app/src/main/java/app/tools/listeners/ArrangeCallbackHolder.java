/*
 * Forwards a drag request for a list item to the DragHelper it was built with, so the drag starts
 * for that holder; both mode values make the same startDrag call.
 */
package app.tools.listeners;

import app.layout.DragHelper;
import app.layout.ItemHolder;

public final class ArrangeCallbackHolder {
    public final int mode;
    public final DragHelper helper;

    public final void onDragEvent(ItemHolder holder) {
        switch (mode) {
            case 0: {
                helper.startDrag(holder);
                return;
            }
            default: {
                helper.startDrag(holder);
                return;
            }
        }
    }

    public ArrangeCallbackHolder(DragHelper dragHelper, int mode) {
        this.mode = mode;
        this.helper = dragHelper;
    }
}
