package app.drawing.adapter;

import android.view.View;

import com.cytatec.doodlify.DoodleVideoHandler;
import com.cytatec.doodlify.DoodleVideoHandler$i;
import com.cytatec.doodlify.view.TextDrawingElement;

public class TypefaceClickListener implements View.OnClickListener {
        public final FontAdapter host;
        public final int style;
        public final int typeface;

        public TypefaceClickListener(FontAdapter host, int typeface, int style) {
            this.host = host;
            this.typeface = typeface;
            this.style = style;
        }

        /**
         * listener must be a DoodleVideoHandler$i. The typeface is applied only when the selected
         * element is a TextDrawingElement; otherwise the dialog stays open.
         */
        @Override
        public void onClick(View v) {
            int tf = typeface;
            FontAdapter.ClickListener listener = host.listener;
            DoodleVideoHandler$i typefaceListener = (DoodleVideoHandler$i) listener;
            if (typefaceListener.this$0.selectedElement != null && typefaceListener.this$0.selectedElement instanceof TextDrawingElement) {
                TextDrawingElement element = (TextDrawingElement) typefaceListener.this$0.selectedElement;
                element.setTextTypeFace(tf);
                DoodleVideoHandler handler = typefaceListener.this$0;
                // Keeps the choice for later. The live data gets the value read back from the
                // element.
                handler.lastUsedTypeface = tf;
                handler.textTypefaceLiveData.k(element.getTextTypeFace());
                ((n.b.k.m_2) typefaceListener.val$a).dismiss();
            }
        }
}
