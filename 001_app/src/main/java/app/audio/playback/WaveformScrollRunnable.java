/*
 * Positions the audio editor's views around the current primary track. Kind 0 scrolls the waveform
 * by the track's timeline start. Any other kind places the range seek bar's two thumbs at the
 * track's start and end. Both kinds do nothing when no primary track is loaded.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.widget.HorizontalScrollView;

import com.cytatec.dranenia.audio.AudioEditFragment;
import com.cytatec.dranenia.utils.ScrollableCustomRangeSeekBar;

import app.audio.databinding.FragmentBinding;

public final class WaveformScrollRunnable implements Runnable {
    public final int kind;
    public final AudioEditFragment fragment;

    public WaveformScrollRunnable(AudioEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioEditFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                AudioTrack holder = (AudioTrack) this$0.getViewModel().primaryTracks.d();
                if (holder != null) {
                    FragmentBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);

                    int pixelsPerSecond = 100;
                    long startTimeMs = holder.model.getStartTimeInVideo();
                    // At 100 pixels per second the start in milliseconds is scaled by 0.1, so 2500
                    // ms scrolls 250 pixels and the cast drops any fraction. smoothScrollBy is
                    // relative, so running this twice scrolls twice as far.
                    int scrollPixels = (int) (startTimeMs * (pixelsPerSecond / 1000f));

                    ((HorizontalScrollView) binding.scrollView).smoothScrollBy(scrollPixels, 0);
                }
                return;
            default:
                AudioEditFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                if (((AudioTrack) this$02.getViewModel().primaryTracks.d()) != null) {
                    AudioTrack holder2 = (AudioTrack) this$02.getViewModel().primaryTracks.d();
                    Intrinsics.checkNotNull(holder2);
                    // This kind uses getStartTime, not the getStartTimeInVideo of kind 0, and
                    // treats getEndTimeInVideo as a length: a start of 1000 and 4000 give a range
                    // of 1000 to 5000.
                    long startTime = holder2.model.getStartTime();
                    AudioTrack holder3 = (AudioTrack) this$02.getViewModel().primaryTracks.d();
                    Intrinsics.checkNotNull(holder3);
                    long startTime2 = startTime + holder3.model.getEndTimeInVideo();

                    FragmentBinding binding2 = this$02.binding;
                    Intrinsics.checkNotNull(binding2);
                    AudioTrack holder4 = (AudioTrack) this$02.getViewModel().primaryTracks.d();
                    Intrinsics.checkNotNull(holder4);
                    float startTimeFloat = (float) holder4.model.getStartTime();

                    ScrollableCustomRangeSeekBar timelineSeekBar = (ScrollableCustomRangeSeekBar) binding2.seekBar;
                    float pixelScale = timelineSeekBar.pixelScale;
                    float padding = timelineSeekBar.trackPadding;

                    // Each thumb's x is the time times pixelScale plus trackPadding, so pixelScale
                    // 0.2 and padding 20 give 220 and 1020 for the range above.
                    timelineSeekBar.leftThumbX = (pixelScale * startTimeFloat) + padding;
                    timelineSeekBar.rightThumbX = (pixelScale * startTime2) + padding;
                    // currentMin and currentMax hold the range in time units, while the thumb
                    // fields hold pixels; both are set before the redraw so they agree.
                    timelineSeekBar.currentMin = startTimeFloat;
                    timelineSeekBar.currentMax = (float) startTime2;

                    timelineSeekBar.invalidate();

                    FragmentBinding binding3 = this$02.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((ScrollableCustomRangeSeekBar) binding3.seekBar).invalidate();
                }
                return;
        }
    }
}
