/*
 * Share button for one file row. It builds a content Uri for the file through FileProvider and
 * shares it as svg, animation or image depending on the name's extension. The file and the host
 * fragment come from the FileAdapter's files list and listener, and nothing happens while listener
 * is null.
 */
package app.drawing.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ui.listeners.ElementHolder;
import app.ui.listeners.ShareHelper;

import java.io.File;

public class ShareFileClickListener implements View.OnClickListener {
        public final FileAdapter host;
        public final FileAdapter.FileViewHolder holder;
        public final int position;

        public ShareFileClickListener(FileAdapter host, int position, FileAdapter.FileViewHolder holder) {
            this.host = host;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

            if (host.listener == null) {
                return;
            }

            // position is the one captured when the listener was made.
            File f = host.files.get(position);

            FileAdapter.Callback callback = host.listener;
            holder.getAdapterPosition();
            // The listener must be an ElementHolder whose element is a Fragment; both casts throw
            // otherwise.
            ElementHolder elementHolder = (ElementHolder)callback;
           
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(  ((Fragment) elementHolder.element).getActivity(), ((Activity) ((Fragment) elementHolder.element).getActivity())
            .getApplicationContext().getPackageName() + ".provider", f);

            String exte = f.getName();
            // The extension starts at the last dot, so "a.b.svg" gives ".svg". A name with no dot
            // has no extension and is shared as an image.
            exte = exte.lastIndexOf(".") >= 0 ? exte.substring(exte.lastIndexOf(".")) : "";
            
            // Matching is case-sensitive: "pic.SVG" falls through to "image".
            if ( exte.equals(".svg")) {
               ShareHelper.shareFile(elementHolder.element, uri, "svg");
            } else if ( exte.equals(".json") ) {
               ShareHelper.shareFile(elementHolder.element, uri, "animation");
            } else {
               ShareHelper.shareFile(elementHolder.element, uri, "image");
            }
         }
}
