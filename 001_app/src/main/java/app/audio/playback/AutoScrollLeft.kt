package app.audio.playback

import kotlinx.coroutines.delay

suspend fun autoScrollLeft(
    controller: AudioTrackController
) {
    val fragment = controller.fragment
    val scrollStep = controller.scrollStep
    // Runs until scrollingRight is cleared or the job is cancelled, moving scrollStep px left each
    // pass.
    while (controller.scrollingRight) {
        fragment.binding!!.timelineScroll.scrollBy(-scrollStep, 0)
        // Add a small delay to make scrolling smooth
        delay(16) // ~60fps
    }
}
