/*
 * A long press on a page card hands the card's holder to the adapter's dragListener so that
 * dragging can begin.
 */
package app.drawing.adapter;

import android.view.View;

public class PageLongClickListener implements View.OnLongClickListener {
        public final DrawingPageAdapter adapter;
        public final DrawingPageAdapter.PageViewHolder holder;

        public PageLongClickListener(DrawingPageAdapter _adapter, DrawingPageAdapter.PageViewHolder _holder) {
            adapter = _adapter;
            holder = _holder;
        }

        @Override
        public boolean onLongClick(View view) {
            adapter.dragListener.onDragStart(holder);
            // Returning false leaves the long click unconsumed.
            return false;
        }
}
