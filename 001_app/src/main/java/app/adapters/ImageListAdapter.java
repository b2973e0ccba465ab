/*
 * Shows a list of named images, each in an ImageViewHolder inflated from image_selector_layout,
 * with one index marked as selected. Filling a row loads its image by int id and outlines the
 * selected row. Each row's click goes to an ImageSelectListener.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.cytatec.dranenia.R;
import app.tools.listeners.HandImageCallback;

import app.layout.d0_2;

public final class ImageListAdapter extends app.layout.D_2 {
    public final List items;
    public int selected;
    public final d5.p listener;
    public ImageListAdapter(ArrayList list, int selected, HandImageCallback function2) {
        super();
        this.items = list;
        this.selected = selected;
        this.listener = function2;
    }
    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final d0_2 g(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_selector_layout, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new ImageViewHolder(inflate);
    }

    @Override
    public final void f(d0_2 holder, int position) {
        ImageViewHolder holder2 = (ImageViewHolder) holder;
        // Each item is cast to S4.d_2: its b field is read as the String name and its i field as a
        // Number that gives the image id.
        S4.d_2 item = (S4.d_2) this.items.get(position);
        String imageName = (String) item.b;
        int imageResId = ((Number) item.i).intValue();
        View view = holder2.a;
        ImageView imageView = holder2.image;
        com.bumptech.glide.b_2.e(view.getContext()).q(imageResId).z_3(new t2.e_2().n(200, 200)).D(imageView);
        // Only the row equal to selected gets stroke_white, so with selected 2 only position 2 is
        // outlined. Resource 0 clears any stroke left on a reused row.
        int background = position == this.selected ? R.drawable.stroke_white : 0;
        FrameLayout frameLayout = holder2.frame;
        frameLayout.setBackgroundResource(background);
        view.setOnClickListener(new ImageSelectListener(this, position, imageName, imageResId));
    }
}
