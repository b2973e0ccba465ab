package fragmentbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Invented name for androidx Fragment. The decompiled fragments override onCreateView and
 * onViewCreated without their Bundle parameter; the real three- and two-argument callbacks hand
 * on to those forms here. The other invented Fragment names (ui.BaseFragment,
 * app.fragments.BaseFragment, fragments.BaseFragment, fragment.BaseFragment, e0.u_2) extend this
 * one, since callers hold fragments of each kind in fields typed with it.
 */
public class BaseFragment extends Fragment {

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
