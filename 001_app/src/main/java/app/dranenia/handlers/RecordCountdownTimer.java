/*
 * Drives a render's on-screen countdown from Android's CountDownTimer, which ticks about once a
 * second. Each tick moves the fragment's progress bar toward seconds and shows the whole seconds
 * left, and the finish fills the bar.
 */
package app.dranenia.handlers;

import android.os.CountDownTimer;
import android.view.View;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import databinding.BenimeBinding;

/**
 * Counts a render down over the movie's length (DialogClickHandler 1): each second the progress
 * bar advances and the countdown shows the seconds left.
 */
public final class RecordCountdownTimer extends CountDownTimer {
    public final int seconds;
    public final DraneniaFragment fragment;

    public RecordCountdownTimer(int seconds, DraneniaFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.seconds = seconds;
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        BenimeBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        // Rounds up: with 2,500 ms left, left is 3, so a 10-second render shows 3 and progress 7.
        long left = (millisUntilFinished + 999L) / 1000L;
        binding.progressBar.setProgress((int) Math.max(0L, seconds - left));
        binding.countdownView.setVisibility(View.VISIBLE);
        binding.countdownView.setText(String.valueOf(left));
    }

    @Override
    public void onFinish() {
        BenimeBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        // The last tick still has time left, so it leaves the bar short; this fills it.
        binding.progressBar.setProgress(seconds);
        binding.countdownView.setText("0");
    }
}
