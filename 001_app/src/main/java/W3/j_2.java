/*
 * A Material bottom sheet dialog that adds nothing beyond its context constructor.
 */
package W3;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Invented name for Material's BottomSheetDialog. */
public class j_2 extends BottomSheetDialog {
    public j_2(Context context) {
        super(context);
    }
}
