/*
 * Drag and swipe rules for two lists, chosen by mode. getMovementFlags decides which directions
 * each holder may move. onMove carries out a drop by swapping neighbouring entries one step at a
 * time and shifting the tracked selected index. onChildDraw and clearView fade a swiped row and
 * then restore it. The adapter field holds either a BoardAdapter or an ElementListAdapter, and
 * each mode casts it back to its own type.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.editor.DrawingEditor;

import app.layout.d0_2;

/**
 * Mode 0 reorders BoardAdapter pages. Mode 1 reorders the ElementListAdapter lists.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {
    /**
     * 0 when built from a BoardAdapter and 1 when built from an ElementListAdapter; no other value
     * is ever set.
     */
    public final int mode;
    public final app.layout.D_2 adapter;

    public ReorderCallback(BoardAdapter boardAdapter) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(boardAdapter, "adapter");
        this.adapter = boardAdapter;
    }

    public ReorderCallback(ElementListAdapter adapter) {
        super();
        this.mode = 1;
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Only mode 1 resets the holder's alpha to full after the fade that onChildDraw applies
        // during a swipe. Mode 0 just runs the default.
        d0_2 viewHolder = (d0_2) holder;
        switch (this.mode) {
            case 1:
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            super.clearView(recyclerView, viewHolder);
            viewHolder.a.setAlpha(1.0f);
            if (viewHolder instanceof DeferredState) {
                ((DeferredState) viewHolder).getClass();
                break;
            }
            break;
            default:
                super.clearView(recyclerView, viewHolder);
                return;
        }

    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // makeMovementFlags takes drag flags first and swipe flags second. Page cards drag
                // left or right (12) and never swipe, and the add item neither drags nor swipes.
                yield viewHolder instanceof AddPageViewHolder ? ItemTouchHelper.Callback.makeMovementFlags(0, 0) : ItemTouchHelper.Callback.makeMovementFlags(12, 0);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // In a grid, items drag in all four directions (15) and do not swipe. Otherwise
                // they drag up or down (3) and swipe toward start or end (48).
                yield layoutManager instanceof GridLayoutManager ? ItemTouchHelper.Callback.makeMovementFlags(15, 0) : ItemTouchHelper.Callback.makeMovementFlags(3, 48);
        };
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        d0_2 viewHolder = (d0_2) holder;
        switch (this.mode) {
            case 1:
            Intrinsics.checkNotNullParameter(canvas, "c");
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            // While swiping, fade the item out as it moves sideways.
            if (actionState == 1) {
                // Alpha falls as the row moves: dX -100 on a 400-wide view gives 0.75, and a full
                // width gives 0. Action states other than 1 fall through to the default drawing,
                // and so does all of mode 0.
                double abs = Math.abs(dX);
                View view = viewHolder.a;
                view.setAlpha((float) (1.0f - (abs / ((float) view.getWidth()))));
                view.setTranslationX(dX);
                break;
            }
            default:
                super.onChildDraw(canvas,recyclerView,viewHolder,dX, dY,actionState,isCurrentlyActive);
                break;


        }

    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        d0_2 viewHolder = (d0_2) holder;
        d0_2 source = (d0_2) target;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // The trailing add card is no page, so nothing is dropped onto it.
                if (source instanceof AddPageViewHolder) {
                    return false;
                }
                // Positions come from each holder's b(), the dragged holder first and the target
                // second.
                int fromAdapterPosition = viewHolder.b();
                int toAdapterPosition = source.b();
                BoardAdapter boardAdapter = (BoardAdapter) this.adapter;
                DrawingEditor boardView = boardAdapter.board;
                app.layout.E_2 adapterEvents = boardAdapter.a;
                // Any exception thrown inside this block is caught and ignored, and onMove returns
                // true either way.
                try {
                    // Move the page step by step, keeping the editor's pages and the document's pages in sync.
                    if (fromAdapterPosition < toAdapterPosition) {
                        // Dragging forward moves the page up one slot at a time. For example, from
                        // 1 to 3 swaps 1 with 2 and then 2 with 3, so the moved page lands at 3
                        // and the pages in between each shift back by one. Both the editor list
                        // and the document list get the same swaps, so their order stays equal.
                        for (int i = fromAdapterPosition; i < toAdapterPosition; i++) {
                            int i2 = i + 1;
                            java.util.Collections.swap(boardView.pages, i, i2);
                            java.util.Collections.swap(boardView.getDrawingDocument().getPages(), i, i2);
                        }
                    } else {
                        // Dragging backward walks down from the source. For example, from 3 to 1
                        // swaps 3 with 2 and then 2 with 1, stopping at the swap that reaches
                        // toAdapterPosition+1. Equal positions swap nothing.
                        int i3 = toAdapterPosition + 1;
                        if (i3 <= fromAdapterPosition) {
                            int i4 = fromAdapterPosition;
                            while (true) {
                                java.util.Collections.swap(boardView.pages, i4, i4 - 1);
                                java.util.Collections.swap(boardView.getDrawingDocument().getPages(), i4, i4 - 1);
                                if (i4 == i3) {
                                    break;
                                }
                                i4--;
                            }
                        }
                    }
                    // currentPage follows the moved page, or shifts by one if the move passed over
                    // it. Moving 1 to 3 turns a current 2 into 1, moving 3 to 1 turns a current 2
                    // into 3, and a current page outside the moved range stays the same.
                    if (boardAdapter.currentPage == fromAdapterPosition) {
                        boardAdapter.currentPage = toAdapterPosition;
                    } else if (fromAdapterPosition < boardAdapter.currentPage && boardAdapter.currentPage <= toAdapterPosition) {
                        boardAdapter.currentPage--;
                    } else if (toAdapterPosition <= boardAdapter.currentPage && boardAdapter.currentPage < fromAdapterPosition) {
                        boardAdapter.currentPage++;
                    }
                    // The move is reported through c, and then d is called on both positions with
                    // Boolean.FALSE.
                    adapterEvents.c(fromAdapterPosition, toAdapterPosition);
                    Boolean bool = Boolean.FALSE;
                    adapterEvents.d(fromAdapterPosition, bool);
                    adapterEvents.d(toAdapterPosition, bool);
                } catch (Exception unused) {
                }
                return true;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "source");
                // Holders whose f fields differ never trade places, so drops across them are
                // refused.
                if (viewHolder.f != source.f) {
                    return false;
                }
                int fromAdapterPosition2 = viewHolder.b();
                int toAdapterPosition2 = source.b();
                ElementListAdapter elementAdapter = (ElementListAdapter) this.adapter;
                ArrayList uriList = elementAdapter.uriList;
                ArrayList itemList = elementAdapter.itemList;
                // These are the same forward and backward stepwise swaps as in mode 0. They are
                // applied to itemList and uriList together, so the two lists stay index-aligned.
                if (fromAdapterPosition2 < toAdapterPosition2) {
                    for (int i = fromAdapterPosition2; i < toAdapterPosition2; i++) {
                        int i2 = i + 1;
                        java.util.Collections.swap(itemList, i, i2);
                        java.util.Collections.swap(uriList, i, i2);
                    }
                }else {
                    int i3 = toAdapterPosition2 + 1 ;
                    if (i3 <= fromAdapterPosition2) {
                        for (int i4 = fromAdapterPosition2; i4 >= i3; i4--) {
                            java.util.Collections.swap(itemList, i4, i4 - 1);
                            java.util.Collections.swap(uriList, i4, i4 - 1 );
                        }
                    }
                }
                // selectedPosition shifts by the same rules as currentPage in mode 0.
                if (elementAdapter.selectedPosition == fromAdapterPosition2) {
                    elementAdapter.selectedPosition = toAdapterPosition2;
                } else if (fromAdapterPosition2 < elementAdapter.selectedPosition && elementAdapter.selectedPosition <= toAdapterPosition2) {
                    elementAdapter.selectedPosition--;
                } else if (toAdapterPosition2 <= elementAdapter.selectedPosition && elementAdapter.selectedPosition < fromAdapterPosition2) {
                    elementAdapter.selectedPosition++;
                }
                elementAdapter.a.c(fromAdapterPosition2, toAdapterPosition2);
                return true;

        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        switch (this.mode) {
            case 1:
                if (swipeDir != 0 && (viewHolder instanceof DeferredState)) {
                    ((DeferredState) viewHolder).getClass();
                    break;
                }
            default:
        }

    }

    /**
     * In both modes, j only checks its argument for null.
     */
    public final void j(d0_2 viewHolder) {
        switch (this.mode) {
            case 0:
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                break;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        }
    }
}
