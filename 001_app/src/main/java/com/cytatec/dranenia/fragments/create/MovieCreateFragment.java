/*
 * Shows a full-height bottom sheet for starting a project: a project name field, a canvas size row
 * and a continue button, tied to a CreateProjectViewModel. onCreateView inflates
 * fragment_movie_create, requires each view and keeps five of them in binding. onViewCreated
 * depends on that binding: it stretches the sheet, sets a click listener on the canvas size row,
 * passes a FieldUpdateAction wrapped in a LiveDataObserver to selectedPreset, adds a
 * SearchTextWatcher to the name field and sets the continue button's listener.
 */
package com.cytatec.dranenia.fragments.create;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.LiveDataObserver;
import app.ui.BottomSheetShowListener;
import app.ui.ViewModelOwnerProvider;

import viewbinding.MovieCreateBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.play_billing.C_2;


import kotlin.Lazy;

import viewmodels.ProductListHelper;

import ui.listeners.CreateProjectViewModel;
import ui.listeners.FieldUpdateAction;
import ui.listeners.MovieCreateClickListener;
import ui.listeners.SearchTextWatcher;

public final class MovieCreateFragment extends BottomSheetDialogFragment {
   /**
    * Null until onCreateView assigns it; each read in onViewCreated passes through
    * Intrinsics.checkNotNull, which throws if the view was never created.
    */
   public MovieCreateBinding binding;
   public final Lazy viewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CreateProjectViewModel.class), new ViewModelOwnerProvider(24, this), new ViewModelOwnerProvider(25, this), new ViewModelOwnerProvider(26, this));

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The cast relies on the superclass building a BottomSheetDialog, otherwise a
      // ClassCastException is thrown.
      BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
      dialog.setOnShowListener(new BottomSheetShowListener(2));
      return dialog;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View inflate = inflater.inflate(R.layout.fragment_movie_create, container, false);
      // i tracks the ID being checked so the exception at the end names the first view found
      // missing, in this order.
      int i = R.id.canvas_size_text;
      TextView textView = (TextView) C_2.h(inflate, R.id.canvas_size_text);
      if (textView != null) {
         i = R.id.continue_button;
         Button button = (Button) C_2.h(inflate, R.id.continue_button);
         if (button != null) {
            i = R.id.project_name_label;
            // The project name label and, further down, the title are only checked for presence
            // and are not stored.
            if (((TextView) C_2.h(inflate, R.id.project_name_label)) != null) {
               i = R.id.canvas_size_row;
               LinearLayout linearLayout = (LinearLayout) C_2.h(inflate, R.id.canvas_size_row);
               if (linearLayout != null) {
                  i = R.id.project_name_edit;
                  EditText editText = (EditText) C_2.h(inflate, R.id.project_name_edit);
                  if (editText != null) {
                     i = R.id.movie_create_title;
                     if (((TextView) C_2.h(inflate, R.id.movie_create_title)) != null) {
                        ConstraintLayout layout = (ConstraintLayout) inflate;
                        // canvas_size_row is the only LinearLayout and project_name_edit the only
                        // EditText given to MovieCreateBinding, which the casts in onViewCreated
                        // rely on.
                        this.binding = new MovieCreateBinding(layout, textView, button, linearLayout, editText);
                        return layout;
                     }
                  }
               }
            }
         }
      }
      // A layout lacking continue_button, for example, fails with "Missing required view with ID:
      // <package>:id/continue_button", since getResourceName returns the full package:type/entry
      // name.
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
      // Throws if there is no dialog or no design_bottom_sheet view inside it.
      Intrinsics.checkNotNull(viewC);
      // -1 is ViewGroup.LayoutParams.MATCH_PARENT, making the sheet as tall as its parent.
      viewC.getLayoutParams().height = -1;

      // The listener built with 0 goes on the field cast to LinearLayout, the canvas size row; the
      // one built with 1 goes on the continue button further down.
      MovieCreateBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      ((LinearLayout) binding.nameInputLayout).setOnClickListener(new MovieCreateClickListener(this, 0));

      // selectedPreset is handed the view lifecycle owner rather than the fragment, tying the
      // FieldUpdateAction to this view's lifecycle.
      CreateProjectViewModel value = (CreateProjectViewModel) viewModel.getValue();
      value.selectedPreset.e(getViewLifecycleOwner(),
        new LiveDataObserver(2, new FieldUpdateAction(this, 0))
      );

      // The watcher on the project name field receives this fragment and is added each time the
      // view is created.
      MovieCreateBinding binding2 = this.binding;
      Intrinsics.checkNotNull(binding2);
      ((EditText) binding2.nameEditText).addTextChangedListener(
              new SearchTextWatcher(this, 0)
      );

      MovieCreateBinding binding3 = this.binding;
      Intrinsics.checkNotNull(binding3);
      ((Button) binding3.nextButton).setOnClickListener(new MovieCreateClickListener(this, 1));
   }
}
