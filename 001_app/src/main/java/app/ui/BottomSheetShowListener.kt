/*
 * Expands a bottom sheet dialog fully as soon as it shows by setting its behavior's state.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {

        val bottomSheetDialog = dialog as BottomSheetDialog

        val sheet = bottomSheetDialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        // The !! throws if the dialog has no view with Material's bottom sheet id.
        val behavior = BottomSheetBehavior.from(sheet!!)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
