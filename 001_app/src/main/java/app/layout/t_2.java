/*
 * Subclass of DragHelper that only adds i(), a second way to attach the item touch helper to a
 * recycler view besides attachTo().
 */
package app.layout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Invented name for ItemTouchHelper: i = attachToRecyclerView. */
public class t_2 extends DragHelper {
    public t_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** attachToRecyclerView(recyclerView) */
    public final void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
