package app.adapters;

import android.view.View;
import android.widget.TextView;

import e5.g_2;

import app.layout.d0_2;

/**
 * Holder for a page track row. Both text views must exist in the layout and are looked up once
 * here, not on every bind.
 */
public final class TrackViewHolder extends d0_2 {

    public final TextView timeText;

    public final TextView numberText;

    public TrackViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(2131362134);
        g_2.d("findViewById(...)", findViewById);
        this.timeText = (TextView)findViewById;
        View numberView = itemView.findViewById(2131362335);
        g_2.d("findViewById(...)", numberView);
        this.numberText = (TextView)numberView;
    }
}
