package rows;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.dranenia.R;

/**
 * View binding of one value row of the settings panel (layout settings_value_row, included four
 * times): a minus button, the value label and a plus button. DurationPicker and FontSizePicker
 * look the same three views up by id from root.
 */
public final class SettingsRowBinding {
    public final ConstraintLayout root;
    public final ImageButton minusButton;
    public final TextView valueText;
    public final ImageButton plusButton;

    private SettingsRowBinding(ConstraintLayout root, ImageButton minusButton, TextView valueText, ImageButton plusButton) {
        this.root = root;
        this.minusButton = minusButton;
        this.valueText = valueText;
        this.plusButton = plusButton;
    }

    public static SettingsRowBinding bind(View rootView) {
        int id = R.id.duration_minus_btn;
        ImageButton minusButton = rootView.findViewById(id);
        if (minusButton != null) {
            id = R.id.text_duration_focus;
            TextView valueText = rootView.findViewById(id);
            if (valueText != null) {
                id = R.id.duration_plus_btn;
                ImageButton plusButton = rootView.findViewById(id);
                if (plusButton != null) {
                    return new SettingsRowBinding((ConstraintLayout) rootView, minusButton, valueText, plusButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
