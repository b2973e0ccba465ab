package app.audio.playback

import kotlinx.coroutines.delay

suspend fun autoScrollRight(
    controller: AudioTrackController
) {
    val fragment = controller.fragment
    val scrollStep = controller.scrollStep
    // Runs until scrollingLeft is cleared or the job is cancelled, moving scrollStep px right each
    // pass.
    while (controller.scrollingLeft) {
        fragment.binding!!.timelineScroll.scrollBy(scrollStep, 0)
        // Add a small delay to make scrolling smooth
        delay(16) // ~60fps
    }
}
