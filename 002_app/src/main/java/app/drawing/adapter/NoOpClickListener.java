/*
 * Dialog click listener that does nothing: onClick is empty and the fragment passed in is not
 * kept.
 */
package app.drawing.adapter;

import app.gallery.VideoGalleryFragment;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

        public NoOpClickListener(VideoGalleryFragment videoFragment) {
            
        }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                
        }
}
