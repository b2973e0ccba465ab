package app.audio.playback

import com.cytatec.dranenia.audio.AudioFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FileUtils
import java.io.File
import java.io.InputStream

suspend fun importAudioFile(
    stream: InputStream,
    file: File,
    fragment: AudioFragment,
    fileName: String?
) {
    val targetFile = FileUtils.copy(stream, ".mp3", file)
    val binding = fragment.binding!!.scrollView
    val scrollPx = binding.scrollX
    // Converts scroll position to milliseconds, e.g. 300 px at 100 pixels per second gives 3000
    // ms.
    val startTime = (scrollPx / (fragment.pixelsPerSecond / 1000f)).toLong()

    // A null copy result or null file name imports nothing.
    if (fileName != null && targetFile != null) {
        withContext(Dispatchers.Main) {
            exportAudioCoroutine(
                fragment,
                fileName,
                targetFile,
                startTime
            )
        }
    }
}
