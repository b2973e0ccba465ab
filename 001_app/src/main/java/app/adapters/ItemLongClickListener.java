package app.adapters;

import android.view.View;

import app.layout.d0_2;

/**
 * Long press on a movie file row of the files tab (modes 0, the play button, and 1, the row):
 * toggles the file at the holder's position and starts the selection mode. Mode 2, a page card of
 * the editor's page strip (BoardAdapter): starts dragging the card through the adapter's tracker.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final d0_2 holder;
    public final int mode;

    public ItemLongClickListener(Object adapter, d0_2 holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0:
            case 1: {
                MediaAdapter mediaAdapter = (MediaAdapter) adapter;
                MediaAdapter.toggleClipSelection(mediaAdapter, holder.b());
                ((ToolsHost) mediaAdapter.folder).startActionMode2();
                // Consumed, so no ordinary click follows.
                return true;
            }
            case 2: {
                BoardAdapter boardAdapter = (BoardAdapter) adapter;
                if (boardAdapter.tracker != null) {
                    boardAdapter.tracker.onDragEvent(holder);
                }
                return true;
            }
            default:
                throw new IllegalStateException("no long-click listener of mode " + mode);
        }
    }
}
