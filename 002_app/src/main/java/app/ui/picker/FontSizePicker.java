/*
 * Works like the duration picker's plus, minus and label control, reusing its view ids, but for an
 * integer font size. A tap changes the size by 1, a long press repeats that every 50 ms until
 * release or a limit, and the label opens a text dialog. Every result goes through clampSize and
 * is sent on to listener. minSize and maxSize start at 0 and must be set before use, or every step
 * clamps to 0.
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

import app.ui.listeners.TextSizeListener;

import com.cytatec.doodlify.R;

public class FontSizePicker {
    /**
     * An empty marker type: every call site casts listener to TextSizeListener, so the stored
     * object must implement that as well or a ClassCastException follows.
     */
    public interface FontSizeListener {
    }

    public Fragment fragment;
    public ImageButton plusButton, minusButton;
    public TextView sizeLabel;

    public int fontSize;
    public FontSizeListener listener;

    public Handler handler = new Handler();
    public int repeatMode = 0;
    public int minSize;
    public int maxSize;

    public FontSizePicker(View view, int fontSize, Fragment fragment) {
        this.fragment = fragment;

        this.fontSize = fontSize;
        plusButton = view.findViewById(R.id.duration_plus_btn);
        minusButton = view.findViewById(R.id.duration_minus_btn);
        sizeLabel = view.findViewById(R.id.text_duration_focus);

        sizeLabel.setText(fontSizeText());

        sizeLabel.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.fragment.requireActivity());
            View viewl = ((Activity) this.fragment.requireActivity()).getLayoutInflater().inflate(R.layout.dialog_custom_text_input, null);
            TextView title = viewl.findViewById(R.id.txt_dialog_title);
            title.setText("Enter font size");
            EditText editText = viewl.findViewById(R.id.edittxt_input_dialog);
            // The program's handler for this dialog (DialogClickHandler 5): typed sizes are clamped
            // like stepped ones, so a range of 8-72 turns "100" into 72.
            alert.setPositiveButton("Ok", new app.ui.DialogClickHandler(editText, 5, this));
            alert.setNegativeButton("Cancel", NoOpDialogClickListener.INSTANCE);
            alert.setView(viewl);
            AlertDialog alertdailog = alert.create();
            alertdailog.show();
        });

        plusButton.setOnClickListener(v -> {
            repeatMode = 0;
            this.fontSize = clampSize(this.fontSize + 1);
            sizeLabel.setText(fontSizeText());
            if (listener != null) {
                ((TextSizeListener) listener).applyTextSize(this.fontSize);
            }
        });

        // Returning false lets the release also fire the click, which resets repeatMode to 0 and
        // stops the repeat after one more step of 1.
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
            this.fontSize = clampSize(this.fontSize-1);
            sizeLabel.setText(fontSizeText());
            if (listener != null) {
                ((TextSizeListener) listener).applyTextSize(this.fontSize);
            }
        });
    }

    // Keeps stepping the size while a button is long-pressed
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (repeatMode == 1) {
                fontSize = clampSize(fontSize+1);
                sizeLabel.setText(fontSizeText());
            } else if (repeatMode == -1) {
                fontSize = clampSize(fontSize-1);
                sizeLabel.setText(fontSizeText());
            }

            if (listener != null) {
                ((TextSizeListener) listener).applyTextSize(fontSize);
            }

            // Because every step is clamped, the repeat always stops once the size reaches a
            // limit, and at once if it already sits on one.
            if (fontSize == minSize || fontSize == maxSize)
                repeatMode = 0;

            if (repeatMode != 0) {
                handler.postDelayed(this, 50);
            }
        }
    };

    /**
     * The label shows only the decimal size, with no unit.
     */
    public final String fontSizeText(){
        return Integer.toString(fontSize);
    }

    // Clamps the size to the range [minSize, maxSize]
    public final int clampSize(int x) {
        // The upper bound is checked first, so with minSize 8 and maxSize 72, 73 gives 72, 7 gives
        // 8 and 40 is unchanged.
        if (x > maxSize) {
            return maxSize;
        }
        if (x < minSize) {
            return minSize;
        }
        return x;
    }
}
