/*
 * Text watcher that feeds typed times back into the selection. After any edit it parses whichever
 * time field has focus as seconds, converts that to a position through the waveform view and
 * refreshes the display.
 */
package com.cytatec.doodlify.Ringdroid;

import android.text.Editable;
import android.text.TextWatcher;

public class TimeTextWatcher implements TextWatcher {

    public final RingdroidEditActivity activity;

    public TimeTextWatcher(RingdroidEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Focus decides which field drives the update. Text set by code into an unfocused field
        // therefore does not flow back into the positions.
        if (activity.startText.hasFocus()) {
            try {
                // Input that does not parse, such as "-", leaves startPos unchanged and skips the
                // refresh.
                activity.startPos = activity.waveformView.positionFromSeconds(Double.parseDouble(activity.startText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
        if (activity.endText.hasFocus()) {
            try {
                // Same rule as for the start field: unparsable text leaves endPos and the display
                // as they were.
                activity.endPos = activity.waveformView.positionFromSeconds(Double.parseDouble(activity.endText.getText().toString()));
                activity.updateDisplay();
            } catch (NumberFormatException e) {
            }
        }
    }
}
