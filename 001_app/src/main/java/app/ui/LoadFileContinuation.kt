package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

suspend fun GalleryFragment.loadFileContinuation(
    stream: InputStream,
    value: String
) {

    // Saving runs on IO, and the load step starts on Main only after saving has returned newFile.
    val newFile =

        withContext(Dispatchers.IO) {

            SaveStreamCoroutine(

                this@loadFileContinuation,
                stream,
                value
            )
        }

    withContext(Dispatchers.Main) {

        LoadFileCoroutine(

            newFile,
            value,
            this@loadFileContinuation
        )
    }
}
