/*
 * Keeps AudioFragment's time display and button states in step with the timeline's horizontal
 * scroll position.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.cytatec.dranenia.audio.AudioFragment;

import databinding.AudioBinding;

import java.util.Arrays;
import java.util.Locale;

public final class AudioScrollListener implements View.OnScrollChangeListener {
    public final AudioFragment fragment;

    public AudioScrollListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AudioFragment audioFragment = this.fragment;
        Intrinsics.checkNotNullParameter(audioFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // currentPosition is the pixel offset that AudioProgressCallback subtracts when it scrolls
        // the timeline to a playback time.
        audioFragment.currentPosition = scrollX;
        // Scroll offset converted to a position in milliseconds
        long positionMs = (long) (scrollX / (audioFragment.pixelsPerSecond / 1000.0f));
        AudioBinding audioBinding = audioFragment.binding;
        Intrinsics.checkNotNull(audioBinding);
        // The format is minutes:seconds:hundredths, so 83456 ms shows as "1:23:45". The last field
        // is zero-padded to two digits, so 83005 ms shows as "1:23:00".
        String string = String.format(Locale.getDefault(), "%01d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf((positionMs / 1000) / 60), Long.valueOf((positionMs / 1000) % 60), Long.valueOf((positionMs % 1000) / 10)}, 3));
        audioBinding.timeText.setText(string);
        // recordingDuration holds the scrolled position in ms; for example, 500 px at 200 px per
        // second gives 2500. AudioClickListener's action 8 seeks there when the value is positive.
        audioFragment.recordingDuration = positionMs;
        // Both button sets are refreshed on every scroll, unlike AudioClickHandler, which
        // refreshes one set per drop.
        audioFragment.updateRecordButtons(scrollX);
        audioFragment.updateMusicButtons(scrollX);
    }
}
