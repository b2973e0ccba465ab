/*
 * Shows a three-second countdown on the record button, then calls AudioFragment.startRecording for
 * the given fragment.
 */
package app.audio.playback;

import kotlin.jvm.internal.Intrinsics;
import android.os.CountDownTimer;

import com.cytatec.dranenia.audio.AudioFragment;

import databinding.AudioBinding;

public final class AudioCountdownTimer extends CountDownTimer {
    public final AudioFragment fragment;

    public AudioCountdownTimer(AudioFragment audioFragment) {
        // Runs 3000 ms with a tick every 1000 ms. The division rounds up, so a tick at 2999 ms
        // shows "3".
        super(3000L, 1000L);
        this.fragment = audioFragment;
    }

    @Override
    public final void onFinish() {
        // Any exception from startRecording is caught and ignored, so the timer never reports a
        // failed start.
        try {
            AudioFragment.startRecording(this.fragment);
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // A null binding makes checkNotNull throw inside this try, so that tick's text is simply
        // skipped.
        try {
            long seconds = (millisUntilFinished + 999) / 1000;
            AudioBinding audioBinding = this.fragment.binding;
            Intrinsics.checkNotNull(audioBinding);
            audioBinding.recordButton.setText(String.valueOf(seconds));
        } catch (Exception e) {
        }
    }
}
