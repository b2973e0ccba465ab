/*
 * Click handler that passes the gallery fragment's pick launcher one set of MIME types, chosen by
 * the mode fixed at construction.
 */
package app.ui;

import android.view.View;

public final class MimeFilterClickListener implements View.OnClickListener {
   public final int mode;
   public final GalleryFragment fragment;

   public MimeFilterClickListener(GalleryFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            // PNG/JPEG/GIF
            GalleryFragment frag = fragment;
            // The five types across these modes are the same five that MultiCallback's mode 1
            // result handling accepts; a type added here without a matching case there is closed
            // and dropped.
            String[] imageTypes = {"image/png", "image/jpeg", "image/gif"};
            frag.pickImageLauncher.a(imageTypes);
            break;
         }

         case 1: {
            // SVG only
            GalleryFragment frag = fragment;
            String[] svgTypes = {"image/svg+xml"};
            frag.pickImageLauncher.a(svgTypes);
            break;
         }

         // Any mode other than 0 and 1, including negative values, ends up here.
         default: {
            // JSON only
            GalleryFragment frag = fragment;
            String[] jsonTypes = {"application/json"};
            frag.pickImageLauncher.a(jsonTypes);
            break;
         }
      }
   }
}
