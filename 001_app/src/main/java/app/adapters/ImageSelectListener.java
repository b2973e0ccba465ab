/*
 * Click handler that ImageListAdapter creates for each row, carrying that row's index, name and
 * id. onClick moves the adapter's selected index to this row and reports the name and id through
 * the adapter's listener.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ImageSelectListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final int index;
    public final String imageName;
    public final int imageId;

    public ImageSelectListener(ImageListAdapter imageListAdapter, int index, String str, int i) {
        this.owner = imageListAdapter;
        this.index = index;
        this.imageName = str;
        this.imageId = i;
    }
    public final void onClick(View view) {
        ImageListAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String imageName = this.imageName;
        Intrinsics.checkNotNullParameter(imageName, "$imageName");
        // The old index is read before selected is overwritten, so both the old and the new index
        // reach a.d. Tapping the row that is already selected passes the same index twice.
        int oldSelectedPos = adapter.selected;
        adapter.selected = this.index;
        adapter. a.d(oldSelectedPos , null);
        adapter. a. d(adapter.selected ,null);
        adapter.listener.e(imageName,Integer.valueOf(this.imageId));
    }
}
