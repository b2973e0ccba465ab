package app.adapters;

import android.view.View;
import android.widget.TextView;

import e5.g_2;

import app.layout.d0_2;

/**
 * Holder for a font row. The container is the whole item view and receives the click listener.
 */
public final class LabelViewHolder extends d0_2 {

    public final View container;
    public final TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
        this.container = itemView;
        View view = itemView.findViewById(2131362527);
        g_2.d("findViewById(...)", view);
        this.label = (TextView)view;
    }
}
