/*
 * Alternates fetchDuration on Dispatchers.Default and updateDisplay on Main every 50 ms while the
 * controller's remaining count is nonzero, checked only before each round.
 */
package playback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PollingCoroutine(
    private val controller: DurationPicker
) {
    suspend fun run() {
        while (controller.remaining != 0) {
            withContext(Dispatchers.Default) {
                fetchDuration(controller)
            }
            withContext(Dispatchers.Main) {
                updateDisplay(controller)
            }
            delay(50L)
        }
    }
}
