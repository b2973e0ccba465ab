/*
 * Dialog button handler whose mode, fixed at construction, decides whether a press leaves the
 * dialog open (mode 0) or dismisses it (every other mode).
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public final int mode;

   public DismissClickListener(int mode) {
      this.mode = mode;
   }

   private final void ignoreClick(DialogInterface dialogInterface, int i) {
      // Does nothing
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (mode) {
         case 0 -> ignoreClick(dialog, which);
         case 1 -> dialog.dismiss();
         default -> {
            dialog.dismiss();
         }
      }
   }
}
