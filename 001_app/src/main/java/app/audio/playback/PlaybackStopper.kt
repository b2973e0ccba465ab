package app.audio.playback

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun stopPlayback(
    startTimeMs: Long,
    player: MediaPlayer?,
    onStopped: () -> Unit
) {
    // Waits startTimeMs, then pauses and rewinds only if still playing; onStopped fires only in
    // that case.
    delay(startTimeMs)
    if (player?.isPlaying == true) {
        player.pause()
        player.seekTo(0)
        onStopped()
    }

}

/**
 * The timed stop as the coroutine block AudioEditFragment.updateAudioElement (the clip preview)
 * and AudioPlaybackController.playElement (a track's end in the video) launch: runs stopPlayback.
 */
class PlaybackStopper(
    val startTimeMs: Long,
    val player: MediaPlayer?,
    val onStopped: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stopPlayback(startTimeMs, player, onStopped)
    }
}
