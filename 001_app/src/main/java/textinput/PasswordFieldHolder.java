package textinput;

import android.widget.EditText;

/**
 * Library-internal shape that one merged lambda of ClickHandler reads (kind 7): Material's password-toggle end icon of a
 * TextInputLayout, its edit text and the icon it updates.
 */
public class PasswordFieldHolder {
    public EditText editText;

    public void updateIcon() {
    }
}
