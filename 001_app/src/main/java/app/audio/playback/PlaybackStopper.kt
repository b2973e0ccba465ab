package app.audio.playback

import com.cytatec.dranenia.audio.AudioEditFragment
import kotlinx.coroutines.delay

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
