/*
 * Delete button for one file row: it deletes the file, drops the list entry at the position
 * captured at construction and redraws the whole list.
 */
package app.drawing.adapter;

import android.view.View;

import java.io.File;

public class FileRemoveClickListener implements View.OnClickListener {
        public final FileAdapter host;
        public final File file;
        public final int position;

        public FileRemoveClickListener(FileAdapter host, File file, int position) {
            this.host = host;
            this.file = file;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                // Any exception is swallowed, and the entry is removed whatever delete() returns.
                file.delete();
                host.files.remove(position);
                host.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
}
