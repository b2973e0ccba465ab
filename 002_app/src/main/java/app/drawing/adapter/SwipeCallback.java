/*
 * ItemTouchHelper callback that picks drag and swipe directions from the layout manager and the
 * compact flag, fades a row while it is swiped and hands drags to a MoveListener. When an
 * interaction ends, the row's opacity is restored and a SwipeActions holder is told that its card
 * is selected.
 */
package app.drawing.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback extends ItemTouchHelper.Callback {
    public final MoveListener moveListener;
    /**
     * False unless given; in a linear list it chooses vertical (true) or horizontal (false) drags.
     */
    public boolean compact;

    public SwipeCallback(MoveListener moveListener , boolean compact) {
        this.moveListener = moveListener;
        this.compact = compact;
    }

    /**
     * Leaves compact false, so linear lists drag left and right.
     */
    public SwipeCallback(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity after a swipe has faded the row.
        viewHolder.itemView.setAlpha(1.0f);

        // Only holders that implement SwipeActions get the callback; other holders just have their
        // opacity reset.
        if (viewHolder instanceof SwipeActions) {
            SwipeActions swipeActions = (SwipeActions) viewHolder;
            swipeActions.onCardSelected();
        }
    }

    // Movement flags are packed as drag << 16 | swipe << 8 | (drag | swipe).
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // drag up, down, left and right; no swipe
            return 983055;
        
        } else {
            // drag left/right, or up/down when compact; swipe start/end
            int dragFlags = 12;
            if (compact) {
                dragFlags = 3;
            }
            // Non-compact: 12<<16 | 0x3C | 0x3000 = 798780; compact: 3<<16 | 0x33 | 0x3000 =
            // 208947. Both allow start and end swipes (0x30).
            return dragFlags << 16 | ((dragFlags | 0x30) | 0x3000);
         }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // action state 1 is a swipe
        if (actionState == 1) {
            // Opacity falls with distance: dX = -150 on a 600-pixel row gives 0.75, reaching 0 at
            // a full row width.
            float alpha_0 = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha_0);
            viewHolder.itemView.setTranslationX(dX);
         } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    // A drag hands the move to the listener; a swipe does nothing further.
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The result is the listener's; DrawingPageAdapter's onItemMove always returns true.
        return moveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface SwipeActions {
        void onCardSelected();

        void onCardDeselected();
    }

    public interface MoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }
    
}
