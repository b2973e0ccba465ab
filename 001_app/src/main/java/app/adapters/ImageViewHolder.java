package app.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytatec.dranenia.R;

import app.layout.d0_2;

/**
 * Finds the image and frame once, at creation, so each bind reuses them without searching the
 * layout again.
 */
public final class ImageViewHolder extends d0_2 {
    public final ImageView image;
    public final FrameLayout frame;
    public ImageViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.view);
        e5.g_2.d("findViewById(...)", findViewById);
        this.image = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.frame);
        e5.g_2.d("findViewById(...)", findViewById2);
        this.frame = (FrameLayout) findViewById2;
    }
}
