package com.cytatec.dranenia.fragments.tools;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.ui.CropClickListener;
import app.ui.DialogClickHandler;
import app.ui.DismissClickListener;

import app.dranenia.handlers.DrawingViewModel;
import app.dranenia.handlers.LiveDataObserver;
import app.dranenia.handlers.PlaybackViewModel;

import app.settings.callbacks.ViewModelLookup;

import app.tools.listeners.ImagePickCallback;
import app.tools.listeners.IntCallbackAdapter;
import app.tools.listeners.ToolsBoardCallback;
import app.tools.listeners.ToolsClickListener;

import app.editor.DrawingEditor;

import M1.k_2;

import databinding.FragmentBinding;

import binding.FragmentToolsBinding;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.C_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import e0.u_2;


import s1.a_2;

import app.adapters.BoardAdapter;

import app.export.ExportViewModel;

import app.layout.D_2;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import app.billing.BillingViewModel;

public final class ToolsFragment extends u_2 {
    /**
     * Assigned only in x, after every required view is found; each reader passes it through
     * Intrinsics.checkNotNull, which throws NullPointerException while it is still null.
     */
    public FragmentToolsBinding binding;
    /**
     * May be null; scrollToLast checks it before each use and falls back to scroll position 0 when
     * it is absent.
     */
    public BoardAdapter pageAdapter;
    /**
     * Each holder pairs a view model class with three ViewModelLookup objects that share this
     * fragment and differ by number, here 9 to 11; getToolsViewModel reads this one through
     * getValue.
     */
    public final a3.n_2 toolsViewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLookup(9, this), new ViewModelLookup(10, this), new ViewModelLookup(11, this));
    public final a3.n_2 iapViewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelLookup(12, this), new ViewModelLookup(13, this), new ViewModelLookup(14, this));
    public final a3.n_2 filterViewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(ExportViewModel.class), new ViewModelLookup(15, this), new ViewModelLookup(16, this), new ViewModelLookup(17, this));
    public final a3.n_2 editorViewModel = a_2.l(this, Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), new ViewModelLookup(6, this), new ViewModelLookup(7, this), new ViewModelLookup(8, this));
    /**
     * As a field initializer, this registration through L with an ImagePickCallback runs when the
     * fragment is constructed, before x has created any view.
     */
    public final e0.n_2 pickImageLauncher = (e0.n_2) L(new e.a_2(2), new ImagePickCallback(this));

    /**
     * Needs binding from x. The editor liveData gets a LiveDataObserver wrapping
     * ToolsBoardCallback with n() as owner, and the page list gets its manager and fixed size
     * before the option listeners are attached; an exception during attaching is dropped, leaving
     * the options after the failing one without listeners.
     */
    @Override
    public final void I(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        C_2 liveData = getToolsViewModel().liveData;
        LifecycleOwner lifecycleOwner = n();
        ToolsBoardCallback callback = new ToolsBoardCallback(this, 0);
        liveData.e(lifecycleOwner, new LiveDataObserver(4, callback));
        FragmentToolsBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        N();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false turns off reverse layout, so
        // pages run left to right.
        LinearLayoutManager manager = new LinearLayoutManager(N(), 0, false);
        ((RecyclerView) binding2.recyclerView).setLayoutManager(manager);
        // setHasFixedSize(true) lets RecyclerView skip remeasuring itself when adapter contents
        // change, which holds only while its own size does not depend on the items.
        FragmentToolsBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.recyclerView).setHasFixedSize(true);
        try {
            setupClickListeners();
        } catch (Exception e) {
        }
    }

    // Adds a page to the editor, refreshes the list and scrolls to its end.
    public final void scrollToLast() {
        // Every step sits in one try, so any exception, including a null binding, ends the method
        // at that step without any report.
        try {
            // When the value from d() is null no page is added, yet the refresh, the scroll and
            // the currentPage update below still run.
            DrawingEditor editor = (DrawingEditor) getToolsViewModel().liveData.d();
            if (editor != null) {
                editor.addPage2();
            }
            D_2 adapter = pageAdapter;
            if (adapter != null) {
                adapter.d();
            }
            FragmentToolsBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            LayoutManager layoutManager = ((RecyclerView) binding2.recyclerView).getLayoutManager();
            if (layoutManager != null) {
                BoardAdapter boardAdapter = pageAdapter;
                // The target is a() - 1: if a() returns 5 the list scrolls to position 4; with no
                // adapter it scrolls to 0.
                layoutManager.scrollToPosition(boardAdapter != null ? boardAdapter.a() - 1 : 0);
            }
            BoardAdapter boardAdapter = pageAdapter;
            if (boardAdapter != null) {
                // currentPage is set one below the scroll target: with a() at 5 it becomes 3, and
                // with a() at 1 it becomes -1.
                boardAdapter.currentPage = boardAdapter.a() - 2;
            }
        } catch (Exception e) {
        }
    }

    public final DrawingViewModel getToolsViewModel() {
        return (DrawingViewModel) toolsViewModel.getValue();
    }

    /**
     * Option indexes follow the order in which x hands the option views to FragmentBinding:
     * tool_play, tool_add_page, tool_copy_page, tool_delete_page, tool_arrange,
     * tool_page_transition, tool_audio, tool_page_color.
     */
    public final void setupClickListeners() {
        FragmentToolsBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((LinearLayout) ((FragmentBinding) binding2.toolsBar).option0).setOnClickListener(new ToolsClickListener(this, 0));
        FragmentToolsBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        ((LinearLayout) ((FragmentBinding) binding3.toolsBar).option1).setOnClickListener(new ToolsClickListener(this, 1));
        FragmentToolsBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        ((LinearLayout) ((FragmentBinding) binding4.toolsBar).option2).setOnClickListener(new ToolsClickListener(this, 2));
        FragmentToolsBinding binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        ((LinearLayout) ((FragmentBinding) binding5.toolsBar).option3).setOnClickListener(new ToolsClickListener(this, 3));
        FragmentToolsBinding binding6 = binding;
        Intrinsics.checkNotNull(binding6);
        ((LinearLayout) ((FragmentBinding) binding6.toolsBar).option4).setOnClickListener(new ToolsClickListener(this, 4));
        FragmentToolsBinding binding7 = binding;
        Intrinsics.checkNotNull(binding7);
        ((LinearLayout) ((FragmentBinding) binding7.toolsBar).option5).setOnClickListener(new ToolsClickListener(this, 5));
        FragmentToolsBinding binding8 = binding;
        Intrinsics.checkNotNull(binding8);
        ((LinearLayout) ((FragmentBinding) binding8.toolsBar).option6).setOnClickListener(new ToolsClickListener(this, 6));
        FragmentToolsBinding binding9 = binding;
        Intrinsics.checkNotNull(binding9);
        ((LinearLayout) ((FragmentBinding) binding9.toolsBar).option7).setOnClickListener(new ToolsClickListener(this, 7));
    }

    public final void showMaxPagesToast() {
        // Duration 0 is Toast.LENGTH_SHORT; the toast appears whether or not the billing action
        // below is taken.
        Toast.makeText(N(), "You have reached the maximum number of pages", 0).show();
        k0.y_2 navGraph = a_2.o(M(), R.id.nav_host_fragment_content_main);
        k0.u_2 destination = navGraph.g();
        // Navigation happens when there is no current destination or its id differs from
        // R.id.billingFragment. Otherwise the user stays where they are.
        if (destination == null || destination.o != R.id.billingFragment) {
            navGraph.l(R.id.action_boardFragment_to_billingFragment);
        }
    }

    /**
     * The given color goes into builder.d before builder.a() returns the dialog, and the caller's
     * Function1 is attached to dialog.t0 through IntCallbackAdapter before dialog.X is called with
     * M().A() and the tag color-picker-dialog.
     */
    public final void showColorPicker(int color, Function1 callback) {
        k_2 builder = M1.l_2.c0();
        builder.b = 1;
        builder.j = 0;
        builder.d = color;
        builder.e = 1;
        M1.l_2 dialog = builder.a();
        dialog.t0 = new IntCallbackAdapter(callback);
        dialog.X(M().A(), "color-picker-dialog");
    }

    /**
     * setImageUriAsync loads the image in the background, so the dialog can show before the image
     * does. Rotate and flip act on the same CropImageView through CropClickListener with 2 and 3,
     * Ok passes that view and this fragment to DialogClickHandler, and Cancel uses
     * DismissClickListener.
     */
    public final void showCropDialog(Uri uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        LayoutInflater inflater = cachedInflater;
        // The inflater is created once and stored in cachedInflater, so later dialogs reuse it.
        if (inflater == null) {
            inflater = B(null);
            cachedInflater = inflater;
        }
        // With a null parent the layout root's XML layout params are not applied; setView below
        // places the view inside the dialog.
        View view = inflater.inflate(R.layout.dialog_crop, null);
        CropImageView cropView = (CropImageView) view.findViewById(R.id.crop_image_view);
        cropView.setImageUriAsync(uri);
        ((ImageView) view.findViewById(R.id.crop_rotate)).setOnClickListener(new CropClickListener(cropView, 2));
        ((ImageView) view.findViewById(R.id.crop_flip)).setOnClickListener(new CropClickListener(cropView, 3));
        builder.setNegativeButton("Cancel", new DismissClickListener(0));
        builder.setPositiveButton("Ok", new DialogClickHandler(cropView, 3, this));
        builder.setView(view);
        builder.create().show();
    }

    // Inflates the layout and binds its views, failing on any missing required view.
    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // missingId is moved forward before each top-level lookup, so when a lookup returns null
        // it already names that view: if tools_bar is absent, the message ends with the resource
        // name of tools_bar.
        int missingId = R.id.bottom_navigation;
        BottomNavigationView bottomNav = (BottomNavigationView) com.google.android.gms.internal.play_billing.C_2.h(view, R.id.bottom_navigation);
        // The labeled block lets a missing pages_recycler skip the tools-bar throw and reach the
        // outer one, after missingId has been set to it.
        bindViews:
        if (bottomNav != null) {
            missingId = R.id.tools_panel;
            if ((LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(view, R.id.tools_panel) != null) {
                missingId = R.id.tools_bar;
                View toolsBarView = com.google.android.gms.internal.play_billing.C_2.h(view, R.id.tools_bar);
                if (toolsBarView != null) {
                    // Children of the tools bar are tracked in nestedMissingId and reported
                    // through toolsBarView's resources, not by the outer throw.
                    int nestedMissingId = R.id.tool_play;
                    LinearLayout option0 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_play);
                    if (option0 != null) {
                        nestedMissingId = R.id.tool_add_page;
                        LinearLayout option1 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_add_page);
                        if (option1 != null) {
                            nestedMissingId = R.id.tool_copy_page;
                            LinearLayout option2 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_copy_page);
                            if (option2 != null) {
                                nestedMissingId = R.id.tool_delete_page;
                                LinearLayout option3 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_delete_page);
                                if (option3 != null) {
                                    nestedMissingId = R.id.tool_arrange;
                                    LinearLayout option4 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_arrange);
                                    if (option4 != null) {
                                        nestedMissingId = R.id.tool_page_transition;
                                        LinearLayout option5 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_page_transition);
                                        if (option5 != null) {
                                            nestedMissingId = R.id.tool_audio;
                                            LinearLayout option6 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_audio);
                                            if (option6 != null) {
                                                nestedMissingId = R.id.tool_page_color;
                                                LinearLayout option7 = (LinearLayout) com.google.android.gms.internal.play_billing.C_2.h(toolsBarView, R.id.tool_page_color);
                                                if (option7 != null) {
                                                    FragmentBinding toolsBar = new FragmentBinding((HorizontalScrollView) toolsBarView, option0, option1, option2, option3, option4, option5, option6, option7);
                                                    RecyclerView recyclerView = (RecyclerView) com.google.android.gms.internal.play_billing.C_2.h(view, R.id.pages_recycler);
                                                    if (recyclerView != null) {
                                                        ConstraintLayout root;
                                                        // Only a complete set of views reaches this point,
                                                        // so binding is not written when x throws; the
                                                        // inflated root must be a ConstraintLayout, or the
                                                        // cast fails.
                                                        binding = new FragmentToolsBinding(root = (ConstraintLayout) view, bottomNav, toolsBar, recyclerView, 11);
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        return root;
                                                    }
                                                    missingId = R.id.pages_recycler;
                                                    break bindViews;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the eight options is missing; getResourceName gives the
                    // full package:type/entry name, ending in id/tool_arrange when that option is
                    // the one absent.
                    String resourceName = toolsBarView.getResources().getResourceName(nestedMissingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when bottom_navigation, tools_panel, tools_bar or pages_recycler is absent;
        // tools_panel is checked for presence but is not kept in the binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
