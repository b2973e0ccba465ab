package app.adapters;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.PageElementManager;
import app.layout.d0_2;
import app.tools.listeners.ArrangeCallbackHolder;

import com.cytatec.dranenia.R;
import com.cytatec.dranenia.view.IDrawingElement;

import java.util.ArrayList;

/**
 * The "Arrange Element" dialog's list (ToolsClickListener 4): one row a page element, bottom of
 * the stack first, with its thumbnail and a drag handle. Dragging a row (ReorderCallback mode 1)
 * swaps itemList (the page's element views) and uriList (the page model's elements) together; the
 * page's layout then restacks its views in the new order.
 */
public final class ElementListAdapter extends app.layout.D_2 {
    public final PageElementManager page;
    public final ArrayList itemList;
    public final ArrayList uriList;
    public int selectedPosition;
    public ArrangeCallbackHolder dragListener;

    public ElementListAdapter(PageElementManager page) {
        super();
        this.page = page;
        this.itemList = page.elements;
        this.uriList = page.page.getElements();
        this.selectedPosition = -1;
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

    @Override
    public final int a() {
        return itemList.size();
    }

    @Override
    public final d0_2 g(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_thumbnail, parent, false);
        return new ElementViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void f(d0_2 holder, int position) {
        ElementViewHolder row = (ElementViewHolder) holder;
        View elementView = ((IDrawingElement) itemList.get(position)).getElement();
        // A view not laid out yet has no size to draw; its row then keeps an empty thumbnail.
        if (elementView.getWidth() > 0 && elementView.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(elementView.getWidth(), elementView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0xFFFFFFFF);
            elementView.draw(canvas);
            row.thumbnail.setImageBitmap(bitmap);
        }
        row.dragHandle.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragListener != null) {
                dragListener.onDragEvent(row);
            }
            return false;
        });
    }

    /** One row: the element's thumbnail and its drag handle. */
    public static final class ElementViewHolder extends d0_2 implements DeferredState {
        public final ImageView thumbnail;
        public final ImageView dragHandle;

        public ElementViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView_element_thumb_nail);
            this.dragHandle = (ImageView) view.findViewById(R.id.imageButton_drag_handle);
        }
    }
}
