package app.audio.playback

import com.cytatec.dranenia.audio.AudioEditFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun stopPlayback(
    startTimeMs: Long,
    fragment: AudioEditFragment,
    onStopped: () -> Unit
) {
    // Waits startTimeMs, then pauses and rewinds only if still playing; onStopped fires only in
    // that case.
    delay(startTimeMs)
    if (fragment.mediaPlayer?.isPlaying == true) {
        fragment.mediaPlayer?.pause()
        fragment.mediaPlayer?.seekTo(0)
        onStopped()
    }

}

/**
 * The timed stop as the coroutine block AudioEditFragment.updateAudioElement launches: runs
 * stopPlayback.
 */
class PlaybackStopper(
    val startTimeMs: Long,
    val fragment: AudioEditFragment,
    val onStopped: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stopPlayback(startTimeMs, fragment, onStopped)
    }
}
