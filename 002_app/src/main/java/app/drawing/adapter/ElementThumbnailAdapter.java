/*
 * Turns each drawing element of a page into a bitmap thumbnail by drawing the element's view into
 * a bitmap of the view's size, background first. The element list is kept as given and reordered
 * in place by onItemMove, which also keeps selectedPosition on the same element. A touch on a
 * row's drag handle goes to ElementTouchListener, which passes the holder on through dragListener.
 */
package app.drawing.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.adapters.DeferredState;
import app.layout.d0_2;
import app.tools.listeners.ArrangeCallbackHolder;

import com.cytatec.doodlify.R;
import com.cytatec.dranenia.view.IDrawingElement;

import java.util.Collections;
import java.util.List;

/**
 * Lists a page's drawing elements as thumbnails and reorders them on drag. The program's arrange
 * dialog (ToolsClickListener 4) uses it as app.adapters.ElementListAdapter.
 */
public class ElementThumbnailAdapter extends app.layout.D_2 {
   
    /**
     * ElementTouchListener skips the touch while this is null.
     */
    public ArrangeCallbackHolder dragListener = null;
    public List<IDrawingElement> elements;
    /**
     * -1 means no element is selected.
     */
    public int selectedPosition = -1;

    public ElementThumbnailAdapter(List<IDrawingElement> elements) {
        this.elements = elements;
    }

    @Override
    public d0_2 g(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_thumbnail, parent, false);
        return new ElementViewHolder(view);
    }

    @Override
    public int a() {
        return elements.size();
    }

    @Override
    public void f(d0_2 holder, int position) {

        ElementViewHolder viewHolder = (ElementViewHolder) holder;
        // A null entry leaves the thumbnail as it is, but the drag handle is still wired.
        IDrawingElement element = elements.get(position);


        if( null != element){

            View elementView = element.getElement();
            Bitmap bitmap;
            try{
    
                // createBitmap throws for a zero width or height, for example on a view not yet
                // laid out. The trace is printed and the thumbnail is cleared.
                bitmap = Bitmap.createBitmap(elementView.getWidth(),
                elementView.getHeight(), Bitmap.Config.ARGB_8888);
    
                Canvas canvas = new Canvas(bitmap);
    
                // The background is painted first so the view draws over it. A view without a
                // background gets opaque white, so its transparent parts do not come out
                // see-through.
                Drawable drawable = elementView.getBackground();
    
                if(null != drawable){
    
                    drawable.draw( canvas );

                }else{

                    canvas.drawColor( 0xFFFFFFFF );
                }

    
                // The view draws at its own size, so the bitmap matches the view pixel for pixel.
                elementView.draw(canvas);
    
                viewHolder.thumbnail.setImageBitmap(bitmap);
            }catch(Exception exception){
                
                exception.printStackTrace();
                viewHolder.thumbnail.setImageDrawable(null);
            }

        }

        // A new touch listener on each bind ties the handle to the holder just bound.
        viewHolder.dragHandle.setOnTouchListener(new ElementTouchListener(this, viewHolder));
    }

    /**
     * Uses the same adjacent-swap move as the page list: moving 3→1 in [A,B,C,D] gives [A,B,D,C],
     * then [A,D,B,C]. A selection on B at 1 matches the third rule and becomes 2.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(elements, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(elements, i, i - 1);
            }
        }

        if(selectedPosition == fromPosition){
            selectedPosition = toPosition;
        }else if(fromPosition < selectedPosition && selectedPosition <= toPosition){
            selectedPosition--;
        }else if(toPosition <= selectedPosition && selectedPosition < fromPosition){
            selectedPosition++;
        }

        a.c( fromPosition , toPosition );
        return true;
    }

    /**
     * Its onCardSelected and onCardDeselected do nothing.
     */
    public class ElementViewHolder extends d0_2 implements DeferredState {

        public ImageView thumbnail;
        public ImageButton dragHandle;
        

        public ElementViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageView_element_thumb_nail);
            dragHandle = view.findViewById(R.id.imageButton_drag_handle);
        }


        public void onCardSelected() {
        }

        public void onCardDeselected() {
        }
    }

}
