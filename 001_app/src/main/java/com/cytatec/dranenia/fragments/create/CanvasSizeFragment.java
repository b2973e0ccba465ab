/*
 * Shows a full-height bottom sheet listing canvas size presets and ties the list to the
 * selectedPreset field of a CreateProjectViewModel. onCreateView inflates fragment_canvas_size,
 * requires each of its views and stores the height text, preset list and width text in binding.
 * onViewCreated depends on that binding: it stretches the sheet, builds the preset list, gives an
 * OptionAdapter a DialogHolder for picks, passes a LiveDataObserver wrapping that adapter to
 * selectedPreset, and then lays the list out vertically. MovieCreateFragment works with the same
 * selectedPreset field of a CreateProjectViewModel.
 */
package com.cytatec.dranenia.fragments.create;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.DispatchLambda;
import app.dranenia.handlers.LiveDataObserver;
import app.adapters.OptionAdapter;
import app.ui.BottomSheetShowListener;
import app.ui.ViewModelOwnerProvider;

import model.CanvasSize;

import collections.AnimatorArrays;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.C_2;


import kotlin.Lazy;

import java.util.List;

import holders.AudioPlaybackController;

import dialogs.DialogHolder;

import ui.listeners.CreateProjectViewModel;

import viewmodels.ProductListHelper;

public final class CanvasSizeFragment extends BottomSheetDialogFragment {

    /**
     * Null until onCreateView assigns it, so each later read goes through Intrinsics.checkNotNull,
     * which throws a NullPointerException if the view was never created.
     */
    public AudioPlaybackController binding;
    /**
     * Lazy, so the CreateProjectViewModel is not resolved until onViewCreated first calls
     * getValue(), which is after the fragment is attached.
     */
    public final Lazy viewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateProjectViewModel.class),
            new ViewModelOwnerProvider(21, this),
            new ViewModelOwnerProvider(22, this),
            new ViewModelOwnerProvider(23, this));

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on the superclass building a BottomSheetDialog; any other Dialog subtype
        // makes it throw ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(1));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_canvas_size, container, false);
        // i always holds the ID currently being checked, and the checks stop at the first null, so
        // the exception below names the first missing view in this fixed order.
        int i = R.id.canvas_preview_card;
        // The preview card, the two labels, the two unit texts and the preview icon are only
        // checked for presence; none of them is kept in the binding.
        if (((CardView) C_2.h(inflate, R.id.canvas_preview_card)) != null) {
            i = R.id.height_label;
            if (((TextView) C_2.h(inflate, R.id.height_label)) != null) {
                i = R.id.height_unit;
                if (((TextView) C_2.h(inflate, R.id.height_unit)) != null) {
                    i = R.id.height_text;
                    TextView textView = (TextView) C_2.h(inflate, R.id.height_text);
                    if (textView != null) {
                        i = R.id.canvas_preview_icon;
                        if (((ImageView) C_2.h(inflate, R.id.canvas_preview_icon)) != null) {
                            i = R.id.canvas_size_list;
                            RecyclerView recyclerView = (RecyclerView) C_2.h(inflate, R.id.canvas_size_list);
                            if (recyclerView != null) {
                                i = R.id.width_label;
                                if (((TextView) C_2.h(inflate, R.id.width_label)) != null) {
                                    i = R.id.width_unit;
                                    if (((TextView) C_2.h(inflate, R.id.width_unit)) != null) {
                                        i = R.id.width_text;
                                        TextView textView2 = (TextView) C_2.h(inflate, R.id.width_text);
                                        if (textView2 != null) {
                                            ConstraintLayout layout = (ConstraintLayout) inflate;
                                            // Only height_text, canvas_size_list and width_text go
                                            // into the binding with the root layout, which
                                            // onViewCreated later reads back as secondView for the
                                            // list.
                                            this.binding = new AudioPlaybackController(layout, textView, recyclerView, textView2, 8);
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so a layout without
        // height_text fails with "Missing required view with ID: <package>:id/height_text".
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View viewC = null;
        if (getDialog() != null) {
            viewC = getDialog().findViewById(R.id.design_bottom_sheet);
        }
        // Throws if there is no dialog or it has no design_bottom_sheet view, the Material
        // container that holds the sheet's content.
        Intrinsics.checkNotNull(viewC);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet fills its parent's height
        // instead of wrapping the list.
        viewC.getLayoutParams().height = -1;

        // Each preset pairs a label with two numbers; YouTube (720p), Instagram (16x9) and
        // Facebook (720p) all carry 1280 and 720, so only the label tells them apart, and the
        // TikTok entries carry the YouTube numbers in reverse order, 1080 then 1920.
        List sizes = AnimatorArrays.asList(new CanvasSize[]{
                new CanvasSize("YouTube (1080p)", 1920, 1080),
                new CanvasSize("YouTube (720p)", 1280, 720),
                new CanvasSize("Instagram (16x9)", 1280, 720),
                new CanvasSize("Instagram (1x1)", 720, 720),
                new CanvasSize("TikTok (1080p)", 1080, 1920),
                new CanvasSize("TikTok (720p)", 720, 1280),
                new CanvasSize("Vimeo (1080p)", 1920, 1080),
                new CanvasSize("Facebook (720p)", 1280, 720),
                new CanvasSize("Tumblr (16x9)", 540, 304),
                new CanvasSize("Tumblr (4x3)", 540, 404)
        });

        // This DialogHolder, built with this fragment, is the callback the adapter is given for a
        // chosen preset.
        DialogHolder onPositiveSelected = new DialogHolder(this, 7);

        // The adapter is built before the observer below, so the DispatchLambda it is wrapped in
        // holds the same adapter instance that is later set on the list.
        OptionAdapter adapter = new OptionAdapter(sizes, 1, onPositiveSelected);

        ((CreateProjectViewModel) viewModel.getValue()).selectedPreset.e(getViewLifecycleOwner(),
                new LiveDataObserver(1, new DispatchLambda(this, 1, adapter))
        );
        AudioPlaybackController binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The manager below uses orientation 1, LinearLayoutManager.VERTICAL, and false for
        // reverse layout, so presets run top to bottom in list order.
        requireContext();
        ((RecyclerView) binding.secondView).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

        // The adapter is attached last, after the observer and the layout manager are in place.
        AudioPlaybackController binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((RecyclerView) binding2.secondView).setAdapter(adapter);
    }
}
