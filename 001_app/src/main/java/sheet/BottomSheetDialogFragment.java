package sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Invented name for Material's BottomSheetDialogFragment. The decompiled sheets override
 * onCreateView and onViewCreated without their Bundle parameter; the real callbacks hand on to
 * those forms here.
 */
public class BottomSheetDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /** onCreateView without its savedInstanceState. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** requireActivity() under its obfuscated name (BillingClickListener). */
    public final androidx.fragment.app.FragmentActivity M() {
        return requireActivity();
    }

    /**
     * DialogFragment.dismissInternal(allowStateLoss, fromOnDismiss) under its obfuscated name
     * (TtsSynthesisRunnable): closes the sheet.
     */
    public final void T(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** onViewCreated without its savedInstanceState. */
    public void onViewCreated(View view) {
        super.onViewCreated(view, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }
}
