/*
 * Dialog confirm handler that deletes a file, refreshes the fragment and then calls s on its
 * adapter with the last index.
 */
package app.drawing.adapter;

import android.content.DialogInterface;

import java.io.File;

public class PageDeleteListener implements DialogInterface.OnClickListener {

        public final VideoFragment host;
        public final File file;

        public PageDeleteListener(VideoFragment host, File file) {
            this.host = host;
            this.file = file;
        }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                file.delete();
                // files.size() is read after refresh(): with 3 files it passes 2.
                host.refresh();
                host.adapter.s(host.files.size() - 1);
                
        }
}
