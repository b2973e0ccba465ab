/*
 * Turns ValueAnimator updates into view changes, choosing by `kind` how the animated value is
 * applied to the target. For a range seek bar, the animated float becomes the marker position, the
 * bar is redrawn and, when a listener is set, the marker's place between the thumbs is shown as a
 * time in the owning fragment.
 */
package animation.updates

import android.animation.ValueAnimator
import android.widget.TextView
import callbacks.SeekBarCallback
import com.cytatec.dranenia.audio.AudioEditFragment
import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar
import com.cytatec.dranenia.view.CoveredImageView
import com.google.android.gms.internal.ads.t6
import java.util.Locale

/**
 * `kind` selects the case and the target type: 0 a ScrollableCustomRangeSeekBar, 1 a
 * CoveredImageView. (Its other kinds were library listeners, which the libraries now supply.)
 */
class AnimatorUpdateDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Any kind other than 0 or 1 does nothing, since the when has no else branch.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val scrollableCustomRangeSeekBar: ScrollableCustomRangeSeekBar =
                    target as ScrollableCustomRangeSeekBar
                // The animator must produce Float values, or this cast throws.
                scrollableCustomRangeSeekBar.markerX = (valueAnimator.animatedValue as Float)
                scrollableCustomRangeSeekBar.invalidate()
                val onAnimationUpdateListener = scrollableCustomRangeSeekBar.onAnimationUpdateListener
                if (onAnimationUpdateListener != null) {
                    // Map the position onto the time range and show it as m:ss:cc
                    val minPosition = scrollableCustomRangeSeekBar.leftThumbX
                    // The marker is clamped to the thumbs, then normalised: thumbs at 100 and 300
                    // with the marker at 250 give 0.75, and a marker at 50 gives 0. If both thumbs
                    // sit at the same x, the float division yields NaN.
                    val fraction = (scrollableCustomRangeSeekBar.markerX.coerceIn(
                        minPosition,
                        scrollableCustomRangeSeekBar.rightThumbX
                    ) - minPosition) / (scrollableCustomRangeSeekBar.rightThumbX - minPosition)
                    val rangeStart = scrollableCustomRangeSeekBar.currentMin
                    val time = t6.f(scrollableCustomRangeSeekBar.currentMax, rangeStart, fraction, rangeStart)
                    // The listener must be a SeekBarCallback owned by an AudioEditFragment whose
                    // binding is set, or this line throws.
                    val binding = ((onAnimationUpdateListener as SeekBarCallback).owner as AudioEditFragment).binding!!
                    val millis = time.toLong()
                    val seconds = millis / 1000
                    // For 75230 ms: seconds are 75, so the text is 1:15:23, minutes, seconds and
                    // hundredths of a second.
                    val text = String.format(
                        Locale.getDefault(),
                        "%01d:%02d:%02d",
                        seconds / 60,
                        seconds % 60,
                        millis % 1000 / 10
                    )
                    (binding.currentTimeText as TextView).text = text
                }
            }

            1 -> CoveredImageView.updateAlpha(target as CoveredImageView, valueAnimator)
        }
    }
}
