/*
 * Click handler for a crop view; the mode fixed at construction decides whether every click
 * rotates the image or mirrors it.
 */
package app.ui;

import android.view.View;

import com.canhub.cropper.CropImageView;

public final class CropClickListener implements View.OnClickListener {
   public final int mode;
   public final CropImageView cropView;

   public CropClickListener(CropImageView cropView, int mode) {
      this.mode = mode;
      this.cropView = cropView;
   }

   @Override
   public final void onClick(View view) {
      // Modes 0 and 2 rotate by 90 degrees, and mode 1 and all other modes flip horizontally.
      switch (this.mode) {
         case 0:
            // Each click adds a quarter turn, so four clicks bring the image back to where it
            // started.
            cropView.rotateImage(90);
            break;

         case 1:
            // Flipping is its own inverse, so two clicks restore the original image.
            cropView.flipImageHorizontally();
            break;

         case 2:
            cropView.rotateImage(90);
            break;

         default:
            cropView.flipImageHorizontally();
            break;
      }
   }
}
