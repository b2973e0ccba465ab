package animation.updates

import android.animation.ValueAnimator
import android.widget.TextView
import callbacks.SeekBarCallback
import com.cytatec.dranenia.audio.AudioEditFragment
import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar
import com.cytatec.dranenia.view.CoveredImageView
import com.google.android.gms.internal.ads.t6
import progress.ProgressController
import transition.SlideIn
import java.util.Locale

/**
 * `kind` selects the case and the target type. Kinds other than 0, 1 and 2 treat the target as a
 * ProgressController.
 */
class AnimatorUpdateDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val scrollableCustomRangeSeekBar: ScrollableCustomRangeSeekBar =
                    target as ScrollableCustomRangeSeekBar
                scrollableCustomRangeSeekBar.animatedPosition = (valueAnimator.animatedValue as Float)
                scrollableCustomRangeSeekBar.invalidate()
                val onAnimationUpdateListener = scrollableCustomRangeSeekBar.onAnimationUpdateListener
                if (onAnimationUpdateListener != null) {
                    // Map the position onto the time range and show it as m:ss:cc
                    val minPosition = scrollableCustomRangeSeekBar.minPosition
                    // The position is clamped into [min, max] and scaled to 0..1. For example, min
                    // 10, max 110 and position 60 give 0.5.
                    val fraction = (scrollableCustomRangeSeekBar.animatedPosition.coerceIn(
                        minPosition,
                        scrollableCustomRangeSeekBar.maxPosition
                    ) - minPosition) / (scrollableCustomRangeSeekBar.maxPosition - minPosition)
                    val rangeStart = scrollableCustomRangeSeekBar.rangeStart
                    val time = t6.f(scrollableCustomRangeSeekBar.rangeEnd, rangeStart, fraction, rangeStart)
                    val binding = ((onAnimationUpdateListener as SeekBarCallback).owner as AudioEditFragment).binding!!
                    // For example, 75430 ms gives seconds = 75, so the text is "1:15:43", where
                    // the last field is hundredths of a second.
                    val millis = time.toLong()
                    val seconds = millis / 1000
                    val text = String.format(
                        Locale.getDefault(),
                        "%01d:%02d:%01d",
                        seconds / 60,
                        seconds % 60,
                        millis % 1000 / 10
                    )
                    (binding.currentTimeText as TextView).text = text
                }
            }

            1 -> CoveredImageView.updateAlpha(target as CoveredImageView, valueAnimator)
            2 -> {
                val slideIn: SlideIn = target as SlideIn
                val floatValue: Float = valueAnimator.animatedValue as Float
                // The fraction is scaled to the 0..255 alpha range, so 0.5 gives 127.
                slideIn.alphaTarget.setAlpha((255.0f * floatValue).toInt())
                slideIn.fadeFraction = floatValue
            }

            else -> {
                val progressController: ProgressController = target as ProgressController
                progressController.contentView.alpha = valueAnimator.animatedValue as Float
            }
        }
    }
}
