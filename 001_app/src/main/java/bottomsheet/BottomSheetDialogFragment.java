package bottomsheet;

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

    /** onViewCreated without its savedInstanceState. */
    public void onViewCreated(View view) {
        super.onViewCreated(view, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }
}
