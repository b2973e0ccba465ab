/*
 * Steps a TextSizeSlider's value by one every 50 ms in the sign of its direction and notifies its
 * listener after each step, stopping when direction is 0.
 */
package playback

import kotlinx.coroutines.delay

class StepCoroutine(
    private val controller: TextSizeSlider
) {
    suspend fun run() {
        while (true) {
            when (controller.direction) {
                // Any direction other than 0, 1 or -1 leaves the value unchanged but still
                // notifies and loops.
                0 -> return
                1 -> controller.setValue(controller.value + 1)
                -1 -> controller.setValue(controller.value - 1)
            }

            // Notify the listener of the new value
            controller.listener?.onTextSizeChanged(controller.value)

            // Edge checks
            val v = controller.value
            when {
                // The stop is set only when the value equals a limit exactly.
                v == controller.lowerLimit -> controller.direction = 0
                v == controller.upperLimit -> controller.direction = 0
            }

            delay(50L)
        }
    }
}
