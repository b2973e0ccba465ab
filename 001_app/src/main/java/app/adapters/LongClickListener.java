/*
 * Handles long presses on gallery video rows. It toggles the selection of the row at the holder's
 * b() position, then starts action mode on the ToolsHost stored in the adapter's folder field.
 * Returning true consumes the long press, so Android does not also deliver a click for it.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;


import app.layout.d0_2;

public final class LongClickListener implements View.OnLongClickListener {

    public final int variant;

    public final MediaAdapter adapter;

    public final FolderViewHolder holder;

    public LongClickListener(MediaAdapter mediaAdapter, FolderViewHolder folderViewHolder, int variant) {
        this.variant = variant;
        this.adapter = mediaAdapter;
        this.holder = folderViewHolder;
    }

    @Override // android.view.View$OnLongClickListener
    public final boolean onLongClick(View view) {
        MediaAdapter mediaAdapter = this.adapter;
        if (this.variant != 0) {
            Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
            d0_2 viewHolder = this.holder;
            Intrinsics.checkNotNullParameter(viewHolder, "this$1");
            MediaAdapter.toggleVideoSelection(mediaAdapter, viewHolder.b());
            ((ToolsHost)mediaAdapter.folder).startActionMode2();
            return true;
        }
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
        d0_2 viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        MediaAdapter.toggleVideoSelection(mediaAdapter, viewHolder.b());
        ((ToolsHost)mediaAdapter.folder).startActionMode2();
        return true;
    }
}
