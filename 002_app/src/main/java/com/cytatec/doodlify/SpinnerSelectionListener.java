/*
 * Keeps the activity's selectedItem equal to the text of the spinner's chosen entry.
 */
package com.cytatec.doodlify;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final DoodleMainActivity activity;

    public SpinnerSelectionListener(DoodleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Called for each new selection; the entry's toString text is stored, not its position or
        // id.
        activity.selectedItem = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // When nothing is selected, the current selection is read again, and selectedItem keeps
        // its old value if that selection is null.
        Object item = parent.getSelectedItem();
        if (item != null) {
            activity.selectedItem = item.toString();
        }
    }
}
