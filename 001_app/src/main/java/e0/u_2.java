package e0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

/**
 * Invented name for androidx Fragment with obfuscated member names: x = onCreateView,
 * I = onViewCreated, z = onDestroyView, N = requireContext (M = requireActivity comes from
 * fragment.BaseFragment), n = getViewLifecycleOwner, L = registerForActivityResult,
 * B = onGetLayoutInflater, Q = setArguments, R(intent) = startActivity, field cachedInflater = the
 * cached layout inflater (mLayoutInflater).
 * fragments.BaseFragment extends this class.
 */
public class u_2 extends fragment.BaseFragment {
    /** mLayoutInflater: the inflater callers cache after B(null). */
    public LayoutInflater cachedInflater;

    /** onCreateView(inflater, container) */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return x(inflater, container);
    }

    /** onViewCreated(view) */
    public void I(View view) {
        super.onViewCreated(view);
    }

    @Override
    public void onViewCreated(View view) {
        I(view);
    }

    /** onDestroyView() */
    public void z() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        z();
    }

    /** requireContext() */
    public final Context N() {
        return requireContext();
    }

    /** getViewLifecycleOwner() */
    public final LifecycleOwner n() {
        return getViewLifecycleOwner();
    }

    /** registerForActivityResult(contract, callback), launched through n_2.a(input). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final n_2 L(ActivityResultContract contract, ActivityResultCallback callback) {
        return new n_2(registerForActivityResult(contract, callback));
    }

    /** setArguments(args) */
    public final void Q(android.os.Bundle args) {
        setArguments(args);
    }

    /** startActivity(intent) */
    public final void R(android.content.Intent intent) {
        startActivity(intent);
    }

    /** onGetLayoutInflater(savedInstanceState) */
    public final LayoutInflater B(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }
}
