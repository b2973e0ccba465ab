/*
 * Writes the bitmap as a PNG under a random UUID name in storageDir, then loads that file as the
 * background on the main thread; any failure is printed and swallowed.
 */
package app.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

suspend fun DrawingEditor.saveBitmapToFile(bitmap: Bitmap?) {
    try {
        val uuid = UUID.randomUUID().toString()
        val file = File(storageDir, "$uuid.png")


        FileOutputStream(file).use { output ->
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, output)
            output.flush()
        }

        withContext(Dispatchers.Main) {
            loadBackgroundImage(file)
        }
    }catch (e: Exception){
        e.printStackTrace()
    }
}
