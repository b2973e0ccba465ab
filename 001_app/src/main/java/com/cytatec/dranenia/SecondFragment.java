/*
 * Shows a scrolling screen with a text view and a button. onCreateView inflates fragment_second,
 * checks both views and stores the button and root in a BindingHolder. onViewCreated then attaches
 * a ClickHandler to that button. The binding exists only between onCreateView and onDestroyView.
 */
package com.cytatec.dranenia;

import kotlin.jvm.internal.Intrinsics;
import app.settings.callbacks.ClickHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.play_billing.C_2;

import fragments.BaseFragment;


import binding.BindingHolder;

public final class SecondFragment extends BaseFragment {
    public BindingHolder binding;

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BindingHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ClickHandler clickHandler = new ClickHandler(this, 4);
        ((Button) binding.firstView).setOnClickListener(clickHandler);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no view references after its view is destroyed.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        // missingId tracks the view being looked up, so the exception names whichever of the two
        // ids is absent. The text view is checked but not kept in the binding.
        int missingId = R.id.button_second;
        Button button = (Button) C_2.h(view, R.id.button_second);
        if (button != null) {
            missingId = R.id.textview_second;
            if ((TextView) C_2.h(view, R.id.textview_second) != null) {
                NestedScrollView root;
                binding = new BindingHolder(24, button, root = (NestedScrollView) view);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
