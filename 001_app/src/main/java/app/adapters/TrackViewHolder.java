package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;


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
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.timeText = (TextView)findViewById;
        View numberView = itemView.findViewById(2131362335);
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");
        this.numberText = (TextView)numberView;
    }
}
