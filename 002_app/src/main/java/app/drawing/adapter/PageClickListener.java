/*
 * Tap handler for a page card. While the adapter's listener is set, it selects the tapped page,
 * switches the board to that page through ToolsFragmentListener's fragment and then calls b_4.b().
 * Failures are logged.
 */
package app.drawing.adapter;

import android.util.Log;
import android.view.View;

import app.ui.listeners.ToolsFragmentListener;

import com.cytatec.doodlify.view.DrawingPage;

public class PageClickListener implements View.OnClickListener {
        public final DrawingPageAdapter adapter;
        public final DrawingPageAdapter.PageViewHolder holder;

        public PageClickListener(DrawingPageAdapter _adapter, DrawingPageAdapter.PageViewHolder _holder) {
            adapter = _adapter;
            holder = _holder;
        }

        @Override
        public void onClick(View view) {
            if (adapter.listener == null) {
                return;
            }

            try {
                // The selection changes before switchPage, so it stays changed even when switching
                // throws.
                adapter.selectedPosition = holder.g();
                // An index past the end passes a null page to switchPage.
                DrawingPage page = (adapter.pages.size() > holder.g() ? adapter.pages.get(holder.g()) : null);

               ((ToolsFragmentListener)adapter.listener).fragment.board.switchPage(page, holder.g());
                
                
                adapter.b_4.b();
            } catch (Exception exception) {
               Log.d("DrawingPageAdapter","Exception",exception);
            }
        }
}
