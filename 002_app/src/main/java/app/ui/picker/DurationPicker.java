/*
 * Drives a duration editor made of a label and plus and minus buttons around one TimeCode. A tap
 * moves it by step (100 ms), a long press starts repeatRunnable, which moves it by 1000 ms every
 * 50 ms, and tapping the label opens a text dialog. Each change refreshes the label and is passed
 * to listener when one is set. The shared repeatMode field (1 up, -1 down, 0 stopped) tells the
 * runnable whether to keep going.
 */
package app.ui.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.media.ffmpeg.TimeCode;

import com.cytatec.doodlify.R;

import java.util.concurrent.TimeUnit;

public class DurationPicker {
    public interface DurationListener {
        void onDurationChanged(TimeCode duration);
    }

    public int step = 100;
    public Fragment fragment;
    public ImageButton plusButton, minusButton;
    public TextView timeLabel;

    public TimeCode duration;
    public DurationListener listener;
    public int repeatMode = 0;

    /**
     * Bound to the constructing thread's looper, so the picker must be built on a thread that has
     * one, such as the main thread; the runnable then runs on that same thread.
     */
    public Handler handler = new Handler();

    public DurationPicker(View view, long duration, Fragment fragment) {
        this.fragment = fragment;

        this.duration = new TimeCode(duration);

        plusButton = view.findViewById(R.id.duration_plus_btn);
        minusButton = view.findViewById(R.id.duration_minus_btn);
        timeLabel = view.findViewById(R.id.text_duration_focus);

        timeLabel.setText(this.duration.toString());

        timeLabel.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.fragment.requireActivity());
            View viewl = ((Activity) this.fragment.requireActivity()).getLayoutInflater().inflate(R.layout.dialog_custom_text_input, null);
            EditText editText = viewl.findViewById(R.id.edittxt_input_dialog);
            // The program's handler for this dialog (DialogClickHandler 4): whole seconds, so "90"
            // gives 90,000 ms; empty input is ignored.
            alert.setPositiveButton("Ok", new app.ui.DialogClickHandler(editText, 4, this));
            alert.setNegativeButton("Cancel", NoOpClickListener.INSTANCE);
            alert.setView(viewl);
            AlertDialog alertdailog = alert.create();
            alertdailog.show();
        });

        plusButton.setOnClickListener(v -> {
            repeatMode = 0;
            this.duration.addMillis(step);
            timeLabel.setText(this.duration.toString());
            if (listener != null) {
                listener.onDurationChanged(this.duration);
            }
        });

        // Returning false leaves the long press unconsumed, so on release the click listener still
        // runs. It sets repeatMode to 0, which ends the repeat, and applies one more 100 ms step.
        plusButton.setOnLongClickListener(v -> {
            repeatMode = 1;
            handler.post(repeatRunnable);
            return false;
        });

        minusButton.setOnLongClickListener(v -> {
            repeatMode = -1;
            handler.post(repeatRunnable);
            return false;
        });

        minusButton.setOnClickListener(v -> {
            repeatMode = 0;
            this.duration.addMillis(-step);
            timeLabel.setText(this.duration.toString());
            if (listener != null) {
                listener.onDurationChanged(this.duration);
            }
        });
    }

    // Keeps stepping the duration while a button is long-pressed
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (repeatMode == 1) {
                duration.addMillis(1000);
                timeLabel.setText(duration.toString());
            } else if (repeatMode == -1) {
                duration.addMillis(-1000);
                timeLabel.setText(duration.toString());
            }

            // The listener is told on every pass, even one where repeatMode was already 0 and
            // nothing changed.
            if (listener != null) {
                listener.onDurationChanged(duration);
            }

            // The limits are checked by exact equality, so the repeat stops by itself only when a
            // 1000 ms step lands exactly on 0 or 5999999 total milliseconds; otherwise it runs
            // until the button is released.
            if (duration.getTotalMillis() == 5999999 || duration.getTotalMillis() == 0)
                repeatMode = 0;

            if (repeatMode != 0) {
                handler.postDelayed(this, 50);
            }
        }
    };
}
