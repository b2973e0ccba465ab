/*
 * Shows a horizontal list of animation names for the element selected in a DrawingViewModel's
 * editor, with a done button. onCreateView inflates fragment_element_animation and fills an
 * ElementAnimationBinding with the list and the button. onViewCreated depends on that binding: it
 * builds animations, sets a ClickHandler on the done button, lays the list out horizontally and
 * attaches an OptionAdapter that hands picks to a PreviewAnimationAction. The adapter's starting
 * selection is the selected element's animation type, or null when nothing is selected.
 */
package com.cytatec.dranenia.fragments.settings;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.DrawingViewModel;
import app.editor.DrawingEditor;
import app.settings.callbacks.ClickHandler;
import app.settings.callbacks.PreviewAnimationAction;
import app.settings.callbacks.ViewModelLookup;
import app.adapters.OptionAdapter;

import collections.AnimatorArrays;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatec.dranenia.view.IDrawingElement;
import databinding.ElementAnimationBinding;
import com.google.android.gms.internal.play_billing.C_2;

import fragment.BaseFragment;


import kotlin.Lazy;

import java.util.List;

import viewmodels.ProductListHelper;

public final class ElementAnimationFragment extends BaseFragment {
   public ElementAnimationBinding binding;
   /**
    * Assigned in onViewCreated rather than onCreate, so a new list is built each time the view is
    * created.
    */
   public List animations;
   public Animator previewAnimator;
   /**
    * Lazy; resolved on the first getValue() call in onViewCreated.
    */
   public final Lazy viewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLookup(0, this), new ViewModelLookup(1, this), new ViewModelLookup(2, this));

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View inflate = inflater.inflate(R.layout.fragment_element_animation, container, false);
      // i tracks the ID being checked, so the exception at the end names the first missing view.
      int i = R.id.animation_list;
      RecyclerView recyclerView = (RecyclerView) C_2.h(inflate, R.id.animation_list);
      if (recyclerView != null) {
         i = R.id.element_animation_done_button;
         ImageButton imageButton = (ImageButton) C_2.h(inflate, R.id.element_animation_done_button);
         if (imageButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            // Filled field by field: b gets the list and i gets the done button, which is how
            // onViewCreated reads them back.
            ElementAnimationBinding binding = new ElementAnimationBinding();
            binding.b = recyclerView;
            binding.i = imageButton;
            this.binding = binding;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
         }
      }
      String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
      // A missing done button gives "Missing required view with ID:
      // <package>:id/element_animation_done_button".
      throw new NullPointerException(concat);
   }

   @Override
   public void onViewCreated(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Eleven names in display order, starting with "Default".
      this.animations = AnimatorArrays.asList(new String[]{"Default", "Bounce", "Flash", "Pulse", "Shake", "Wobble", "Bounce In", "Fade In", "Zoom In", "Swing", "Stand Up"});
      ElementAnimationBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      ((ImageButton) binding.i).setOnClickListener(new ClickHandler(this, 1));
      ElementAnimationBinding binding2 = this.binding;
      Intrinsics.checkNotNull(binding2);
      requireContext();
      ((RecyclerView) binding2.b).setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
      // Set a few lines above, so this check guards only against a null result from
      // AnimatorArrays.asList.
      List list = this.animations;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("animations");
         throw null;
      }
      OptionAdapter adapter = new OptionAdapter(list, new PreviewAnimationAction(this, 1));
      DrawingEditor value = (DrawingEditor) ((DrawingViewModel) this.viewModel.getValue()).editorState.d();
      IDrawingElement iDrawingElement;
      // Falls back to null when editorState yields no DrawingEditor or that editor has no selected
      // element.
      adapter.selectedValue = (value == null || (iDrawingElement = value.selectedElement) == null) ? null : iDrawingElement.getAnimationType();
      ElementAnimationBinding binding3 = this.binding;
      Intrinsics.checkNotNull(binding3);
      ((RecyclerView) binding3.b).setAdapter(adapter);
   }
}
