/*
 * Feeds two kinds of playback updates into AudioFragment's screen: type 0 takes a position in
 * milliseconds, and any other type takes a PlaybackState. Positions update the time text and
 * scroll the timeline to match. States switch the play button icon and, while playing, disable the
 * editing and recording buttons. Each call returns Unit.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.cytatec.dranenia.R;
import com.cytatec.dranenia.audio.AudioFragment;

import databinding.AudioBinding;
import app.dranenia.handlers.PlaybackState;

import java.util.Arrays;
import java.util.Locale;

public final class AudioProgressCallback extends e5.h implements d5.l_2 {
    public final int type;
    public final AudioFragment fragment;

    public AudioProgressCallback(AudioFragment audioFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = audioFragment;
    }

    @Override
    public final Object f(Object obj) {
        AudioFragment audioFragment = this.fragment;
        switch (this.type) {
            case 0:
                Long l = (Long) obj;
                AudioBinding audioBinding = audioFragment.binding;
                Intrinsics.checkNotNull(audioBinding);
                Intrinsics.checkNotNull(l);
                long longValue = l.longValue();
                // This uses the same minutes:seconds:hundredths layout as the scroll listener. For
                // example, 125430 ms gives 2, 5 and 43, shown as "2:05:43".
                String string = String.format(Locale.getDefault(), "%01d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf((longValue / 1000) / 60), Long.valueOf((longValue / 1000) % 60), Long.valueOf((longValue % 1000) / 10)}, 3));
                audioBinding.timeText.setText(string);

                // Scrolls by the gap between the target pixel and currentPosition, which
                // AudioScrollListener records. With pixelsPerSecond 100 and 2500 ms the target is
                // 250 px, so from 200 px it scrolls 50 px; the cast truncates fractional pixels.
                audioBinding.timelineScroll.smoothScrollBy(((int) (l.longValue() * (audioFragment.pixelsPerSecond / 1000.0f))) - audioFragment.currentPosition, 0);
                return Unit.INSTANCE;
            default:
                PlaybackState playbackState = (PlaybackState) obj;
                // PAUSED and STOPPED only show the resume icon, and neither branch re-enables the
                // buttons that PLAYING disables. Any other value, including null, leaves the
                // screen unchanged.
                if (playbackState == PlaybackState.PAUSED) {
                    AudioBinding audioBinding2 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding2);
                    audioBinding2.playButton.setImageResource(R.drawable.ic_resume_2);
                } else if (playbackState == PlaybackState.PLAYING) {
                    AudioBinding audioBinding3 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding3);
                    audioBinding3.playButton.setImageResource(R.drawable.ic_pause_2);
                    AudioBinding audioBinding4 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding4);
                    audioBinding4.trackEditButton.setEnabled(false);
                    AudioBinding audioBinding5 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding5);
                    audioBinding5.clipEditButton.setEnabled(false);
                    AudioBinding audioBinding6 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding6);
                    audioBinding6.addMusicButton.setEnabled(false);
                    AudioBinding audioBinding7 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding7);
                    audioBinding7.recordActionButton.setEnabled(false);
                    AudioBinding audioBinding8 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding8);
                    audioBinding8.addRecordButton.setEnabled(false);
                    AudioBinding audioBinding9 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding9);
                    audioBinding9.recordToolButton.setEnabled(false);
                } else if (playbackState == PlaybackState.STOPPED) {
                    AudioBinding audioBinding10 = audioFragment.binding;
                    Intrinsics.checkNotNull(audioBinding10);
                    audioBinding10.playButton.setImageResource(R.drawable.ic_resume_2);
                }
                return Unit.INSTANCE;
        }
    }
}
