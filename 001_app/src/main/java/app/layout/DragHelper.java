package app.layout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Invented name for ItemTouchHelper: attachTo = attachToRecyclerView; startDrag is its own. */
public class DragHelper extends ItemTouchHelper {
    public DragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** attachToRecyclerView(recyclerView) */
    public final void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
