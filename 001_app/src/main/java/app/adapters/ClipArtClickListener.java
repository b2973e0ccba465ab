package app.adapters;

import android.view.View;

import dialogs.DialogHolder;

import e5.g_2;

/**
 * Forwards a clip-art pick, with the adapter's folder and the file extension, to the listener held
 * in the adapter's selectedIds field.
 */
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
        g_2.e("this$0", mediaAdapter);
        ClipArtViewHolder clipArtViewHolder = this.holder;
        g_2.e("this$1", clipArtViewHolder);
        String clipArt = this.clipArt;
        g_2.e("$clipArt", clipArt);
        String extension = this.extension;
        g_2.e("$extension", extension);
        DialogHolder listener = (DialogHolder)mediaAdapter.selectedIds;
        // Without a listener the click is ignored.
        if (listener != null) {
            Object root = clipArtViewHolder.binding.root;
            listener.onClipArtSelected(clipArt, (String)mediaAdapter.folder, extension);
        }
    }
}
