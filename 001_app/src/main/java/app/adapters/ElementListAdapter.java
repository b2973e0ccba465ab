package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.drawing.adapter.ElementThumbnailAdapter;
import app.editor.PageElementManager;

import com.cytatec.dranenia.view.IDrawingElement;

import java.util.ArrayList;

/**
 * The "Arrange Element" dialog's list (ToolsClickListener 4), under the name the program calls it:
 * 002's ElementThumbnailAdapter (one row an element with its thumbnail and drag handle), over the
 * page's element views (itemList) and, kept in step by ReorderCallback mode 1, the page model's
 * elements (uriList). After a drag the page's layout restacks its views in the new order.
 */
public final class ElementListAdapter extends ElementThumbnailAdapter {
    public final PageElementManager page;
    public final ArrayList itemList;
    public final ArrayList uriList;

    public ElementListAdapter(PageElementManager page) {
        super(page.elements);
        this.page = page;
        this.itemList = page.elements;
        this.uriList = page.page.getElements();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                restack();
            }
        });
    }

    /** Brings each element's view to the front in list order, so the last row is drawn on top. */
    public final void restack() {
        for (Object item : itemList) {
            ((IDrawingElement) item).getElement().bringToFront();
        }
        page.getPageLayout().invalidate();
    }
}
