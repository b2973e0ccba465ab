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
      // Modes 0 and 2 both call g(90), and mode 1 and all other modes both call c().
      switch (this.mode) {
         case 0:
            cropView.g(90);
            break;

         case 1:
            cropView.c();
            break;

         case 2:
            cropView.g(90);
            break;

         default:
            cropView.c();
            break;
      }
   }
}
