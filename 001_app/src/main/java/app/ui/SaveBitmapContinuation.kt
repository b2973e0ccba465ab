package app.ui

import android.graphics.Bitmap

suspend fun GalleryFragment.saveBitmapContinuation(
    bitmap: Bitmap
) {

    try {

        val editor =
            viewModel.currentEditor.d()

        editor?.saveBitmapToFile(bitmap)

    } catch (e: Exception) {

        e.printStackTrace()

        // A failed save skips the follow-up call, but a null editor still reaches it.
        return
    }

    try {

        a1.f_2.d(this)
            .n()

    } catch (e: Exception) {

        e.printStackTrace()
    }
}
