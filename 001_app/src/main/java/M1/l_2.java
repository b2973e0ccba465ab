package M1;

import androidx.fragment.app.FragmentManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Invented name for com.jaredrummler.android.colorpicker.ColorPickerDialog: {@code c0()} is
 * newBuilder(), {@code t0} the listener field (ColorPickerDialogListener), {@code X(fm, tag)}
 * show(fm, tag).
 */
public class l_2 extends ColorPickerDialog {
    public ColorPickerDialogListener t0;

    public static k_2 c0() {
        return new k_2();
    }

    /** DialogFragment.show(manager, tag), with the listener set in t0. */
    public void X(FragmentManager manager, String tag) {
        if (this.t0 != null) {
            setColorPickerDialogListener(this.t0);
        }
        show(manager, tag);
    }
}
