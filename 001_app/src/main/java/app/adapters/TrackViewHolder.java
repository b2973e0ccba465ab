/*
 * Holds a page-track row's two text views, looked up once from the item view: the duration label
 * and the page number label. Each lookup throws through its not-null check when the layout lacks
 * the id.
 */
package app.adapters;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;


import app.layout.d0_2;

public final class TrackViewHolder extends d0_2 {

    public final TextView timeText;

    public final TextView numberText;

    public TrackViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.page_track_duration);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.timeText = (TextView)findViewById;
        View numberView = itemView.findViewById(R.id.page_track_number);
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");
        this.numberText = (TextView)numberView;
    }
}
