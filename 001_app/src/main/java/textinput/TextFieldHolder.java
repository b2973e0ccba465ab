package textinput;

import android.widget.EditText;

/**
 * Library-internal shape that one merged lambda of ClickHandler reads (kind 5): Material's clear-text end icon of a
 * TextInputLayout, its edit text and the icon it updates. The app itself runs Material's own
 * end icons.
 */
public class TextFieldHolder {
    public EditText editText;

    public void updateIcon() {
    }
}
