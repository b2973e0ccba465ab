/*
 * Holds one font row: the whole item view, which receives the click, and the TextView found by the
 * typeface id, which shows the font's label in that font.
 */
package app.adapters;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;


import app.layout.d0_2;

public final class LabelViewHolder extends d0_2 {

    public final View container;
    public final TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
        this.container = itemView;
        View view = itemView.findViewById(R.id.text_typeface);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.label = (TextView)view;
    }
}
