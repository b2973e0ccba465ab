/*
 * Turns an audio stream into a timeline clip that starts at the timeline's current scroll
 * position. FileUtils.copy produces the target file, the scroll offset becomes a start time, and
 * AudioSaveContinuation then runs on the main dispatcher with both. AudioFileImporter wraps the
 * same call as a coroutine block.
 */
package app.audio.playback

import com.cytatec.dranenia.audio.AudioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FileUtils
import java.io.File
import java.io.InputStream
import kotlin.coroutines.Continuation

suspend fun importAudioFile(
    stream: InputStream,
    file: File,
    fragment: AudioFragment,
    fileName: String?
) {
    val targetFile = FileUtils.copy(stream, ".mp3", file)
    val binding = fragment.binding!!.timelineScroll
    val scrollPx = binding.scrollX
    // pixelsPerSecond / 1000 gives pixels per millisecond, so a scrollX of 300 at 100 pixels per
    // second yields 3000 ms.
    val startTime = (scrollPx / (fragment.pixelsPerSecond / 1000f)).toLong()

    // Without a name or a copied file, nothing is saved.
    if (fileName != null && targetFile != null) {
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.Main,
            AudioSaveContinuation(
                fragment,
                fileName,
                targetFile,
                startTime,
                null
            ) as suspend CoroutineScope.() -> Any?
        )
    }
}

/**
 * The import as the coroutine block AudioFragment.importAudioFile launches: runs importAudioFile.
 */
class AudioFileImporter(
    val stream: InputStream,
    val file: File,
    val fragment: AudioFragment,
    val fileName: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        importAudioFile(stream, file, fragment, fileName)
    }
}
