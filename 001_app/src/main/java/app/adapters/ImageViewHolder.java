/*
 * Finds the ImageView with id view and the FrameLayout with id frame once, in the constructor.
 * ImageListAdapter then loads a picture into the first and sets the selection background on the
 * second.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytatec.dranenia.R;

import app.layout.d0_2;

public final class ImageViewHolder extends d0_2 {
    public final ImageView image;
    public final FrameLayout frame;
    public ImageViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.view);
        // Each lookup throws here if the inflated layout lacks that id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.image = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.frame);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.frame = (FrameLayout) findViewById2;
    }
}
