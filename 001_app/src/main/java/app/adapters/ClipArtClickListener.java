/*
 * Handles clicks on one clip-art row. It captures the adapter, the row's holder, the clip-art name
 * and its file extension. On click it forwards the name, the adapter's folder string and the
 * extension to a DialogHolder listener.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import dialogs.DialogHolder;


public final class ClipArtClickListener implements View.OnClickListener {

    public final MediaAdapter adapter;

    public final ClipArtViewHolder holder;

    public final String clipArt;

    public final String extension;

    public ClipArtClickListener(MediaAdapter mediaAdapter, ClipArtViewHolder clipArtViewHolder, String clipArt, String extension) {
        this.adapter = mediaAdapter;
        this.holder = clipArtViewHolder;
        this.clipArt = clipArt;
        this.extension = extension;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        MediaAdapter mediaAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");
        ClipArtViewHolder clipArtViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(clipArtViewHolder, "this$1");
        String clipArt = this.clipArt;
        Intrinsics.checkNotNullParameter(clipArt, "$clipArt");
        String extension = this.extension;
        Intrinsics.checkNotNullParameter(extension, "$extension");
        // The adapter's selectedIds field is read as the listener here. When it is null the click
        // is ignored and nothing is forwarded.
        DialogHolder listener = (DialogHolder)mediaAdapter.selectedIds;
        if (listener != null) {
            Object root = clipArtViewHolder.binding.root;
            listener.onClipArtSelected(clipArt, (String)mediaAdapter.folder, extension);
        }
    }
}
