package app.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the file write onto the IO dispatcher; the background load inside switches back to Main.
 */
suspend fun DrawingEditor.saveBitmap(bitmap: Bitmap?) {
    withContext(Dispatchers.IO) {
        saveBitmapToFile(bitmap)
    }
}
