/*
 * Holds the views of one option row inflated from the animation item layout: the label text, the
 * clickable highlight view and the frame whose background marks the selected row. The three
 * lookups run once per holder. Each not-null check fails at once if the layout lacks its id. The
 * adapter reference lets listeners reach the shared selectedValue.
 */
package app.adapters;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import app.layout.d0_2;

public final class ItemViewHolder extends d0_2 {

    public final TextView label;

    public final View highlight;

    public final FrameLayout frame;

    public final OptionAdapter adapter;

    public ItemViewHolder(OptionAdapter optionAdapter, View itemView) {
        super(itemView);
        this.adapter = optionAdapter;
        View labelView = itemView.findViewById(R.id.animation_item_label);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView)labelView;
        View highlightView = itemView.findViewById(R.id.animation_item_highlight);
        Intrinsics.checkNotNullExpressionValue(highlightView, "findViewById(...)");
        this.highlight = highlightView;
        View frameView = itemView.findViewById(R.id.animation_item_frame);
        Intrinsics.checkNotNullExpressionValue(frameView, "findViewById(...)");
        this.frame = (FrameLayout)frameView;
    }
}
