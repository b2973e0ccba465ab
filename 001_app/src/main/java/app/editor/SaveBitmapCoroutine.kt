package app.editor

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * saveBitmapToFile writes the file on the IO dispatcher itself; the element it adds is a view, so
 * it runs on Main.
 */
suspend fun DrawingEditor.saveBitmap(bitmap: Bitmap?) {
    withContext(Dispatchers.Main) {
        saveBitmapToFile(bitmap)
    }
}

/**
 * The coroutine block that Java hands to launch: it runs saveBitmap. completion is unused (kept
 * for the callers' argument list).
 */
class SaveBitmapCoroutine(
    private val editor: DrawingEditor,
    private val bitmap: Bitmap?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editor.saveBitmap(bitmap)
}
