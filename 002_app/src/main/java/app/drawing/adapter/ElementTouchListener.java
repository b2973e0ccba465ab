/*
 * Touch handler on an element row's drag handle: a finger going down passes the row's holder to
 * the adapter's dragListener, if one is set.
 */
package app.drawing.adapter;

import android.view.MotionEvent;
import android.view.View;

public class ElementTouchListener implements View.OnTouchListener {

        public final ElementThumbnailAdapter adapter;
        public final ElementThumbnailAdapter.ElementViewHolder holder;

        public ElementTouchListener(ElementThumbnailAdapter _adapter, ElementThumbnailAdapter.ElementViewHolder _holder) {
            adapter = _adapter;
            holder = _holder;
        }
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN reacts, so the hand-off happens once per touch rather than on every
            // move event.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if((null != adapter.dragListener)){
                    adapter.dragListener.onDragEvent(holder);
                }
            }
            // Returning false leaves the event unconsumed.
            return false;
        }
}
