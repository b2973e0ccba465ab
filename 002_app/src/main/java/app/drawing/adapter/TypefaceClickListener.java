package app.drawing.adapter;

import android.view.View;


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
         * Does nothing until a listener is set; the listener gets the row's font resource id
         * (typeface) and its display-name string id (style).
         */
        @Override
        public void onClick(View v) {
            FontAdapter.ClickListener listener = host.listener;
            if (listener != null) {
                listener.onItemClicked(style, typeface);
            }
        }
}
