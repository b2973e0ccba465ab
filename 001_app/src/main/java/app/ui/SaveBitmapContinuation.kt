package app.ui

import android.graphics.Bitmap
import app.editor.DrawingEditor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine DialogClickHandler 0 launches when the gallery's crop dialog is confirmed: runs
 * [saveBitmapContinuation] on [fragment] with the cropped [bitmap].
 */
class SaveBitmapContinuation(
    val fragment: GalleryFragment,
    val bitmap: Bitmap,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.saveBitmapContinuation(bitmap)
    }
}

suspend fun GalleryFragment.saveBitmapContinuation(
    bitmap: Bitmap
) {

    try {

        val editor =
            GalleryFragment.getViewModel(this).editor.d() as DrawingEditor?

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
