/*
 * Runs SaveStreamCoroutine on the IO dispatcher to get a File or null from the picked stream, then
 * passes that file and the suffix to LoadFileCoroutine on Main. CopyStreamCoroutine is the
 * launched body that starts this.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import kotlin.coroutines.Continuation

/**
 * The coroutine GalleryFragment.saveStreamToFile launches: runs [loadFileContinuation] on
 * [fragment] with the picked [stream] and its file [suffix].
 */
class CopyStreamCoroutine(
    val fragment: GalleryFragment,
    completion: Continuation<*>?,
    val stream: InputStream,
    val suffix: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadFileContinuation(stream, suffix)
    }
}

suspend fun GalleryFragment.loadFileContinuation(
    stream: InputStream,
    value: String
) {

    // The Main step starts only after the IO block returns, and a null file is passed on
    // unchanged.
    val newFile =

        withContext(Dispatchers.IO) {

            SaveStreamCoroutine(

                this@loadFileContinuation,
                null,
                stream,
                value
            ).i(Unit) as File?
        }

    withContext(Dispatchers.Main) {

        LoadFileCoroutine(

            newFile,
            value,
            this@loadFileContinuation,
            null
        ).i(Unit)
    }
}
