/*
 * Shows a horizontal list of animation names with an apply-to-all checkbox and an apply button,
 * for the current page held by a DrawingViewModel. onCreate fills animations; onCreateView
 * inflates fragment_animation and binds the list, checkbox and button; onViewCreated depends on
 * both. It lays the list out horizontally, sets a ClickHandler on the apply button and builds an
 * OptionAdapter that hands picks to a PreviewAnimationAction. The adapter's starting selection is
 * the animationType of the editor's current page, or null when there is none.
 */
package com.cytatec.dranenia.fragments.settings;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.DrawingViewModel;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;
import app.settings.callbacks.ClickHandler;
import app.settings.callbacks.PreviewAnimationAction;
import app.adapters.OptionAdapter;
import app.ui.ViewModelOwnerProvider;

import collections.AnimatorArrays;

import fragment.BaseFragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.C_2;


import kotlin.Lazy;

import java.util.List;

import holders.AudioPlaybackController;

import viewmodels.ProductListHelper;

public final class AnimationFragment extends BaseFragment {
   /**
    * Filled in onCreate, which runs before onViewCreated reads it.
    */
   public List animations;
   public Animator previewAnimator;
   public AudioPlaybackController binding;
   /**
    * Starts as "Fade Out", the first entry of animations.
    */
   public String animationType = "Fade Out";
   /**
    * Lazy; resolved on the first getViewModel() call, which happens in onViewCreated.
    */
   public final Lazy viewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelOwnerProvider(27, this), new ViewModelOwnerProvider(28, this), new ViewModelOwnerProvider(29, this));

   public final DrawingViewModel getViewModel() {
      return (DrawingViewModel) this.viewModel.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Ten names in display order; "Fade Out" comes first, matching the default of animationType.
      this.animations = AnimatorArrays.asList(new String[]{"Fade Out", "Slide Left", "Slide Right", "Slide Up", "Slide Down", "Zoom Out", "Rotate Out", "Flip Out", "Scale Down", "Explode"});
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View inflate = inflater.inflate(R.layout.fragment_animation, container, false);
      // i tracks the ID being checked, so the exception below names the first missing view.
      int i = R.id.animation_list;
      RecyclerView recyclerView = (RecyclerView) C_2.h(inflate, R.id.animation_list);
      if (recyclerView != null) {
         i = R.id.apply_to_all_checkbox;
         CheckBox checkBox = (CheckBox) C_2.h(inflate, R.id.apply_to_all_checkbox);
         if (checkBox != null) {
            i = R.id.animation_apply_button;
            ImageButton imageButton = (ImageButton) C_2.h(inflate, R.id.animation_apply_button);
            if (imageButton != null) {
               ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
               // Stored in order as list, checkbox and apply button; onViewCreated reads the list
               // as firstView and the button as thirdView.
               this.binding = new AudioPlaybackController(constraintLayout, recyclerView, checkBox, imageButton, 6);
               Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
               return constraintLayout;
            }
         }
      }
      String resourceName = inflate.getResources().getResourceName(i);
      // For a missing apply button the message reads "Missing required view with ID:
      // <package>:id/animation_apply_button".
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      AudioPlaybackController binding = this.binding;
      Intrinsics.checkNotNull(binding);
      // Orientation 0 below is LinearLayoutManager.HORIZONTAL, so the names scroll sideways.
      requireContext();
      ((RecyclerView) binding.firstView).setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
      AudioPlaybackController binding2 = this.binding;
      Intrinsics.checkNotNull(binding2);
      ((ImageButton) binding2.thirdView).setOnClickListener(new ClickHandler(this, 0));
      // animations is null only if onCreate has not run; the check then throws
      // UninitializedPropertyAccessException naming the property.
      List list = this.animations;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("animations");
         throw null;
      }
      OptionAdapter adapter = new OptionAdapter(list, new PreviewAnimationAction(this, 0));
      DrawingEditor value = (DrawingEditor) getViewModel().editorState.d();
      PageElementManager mgr;
      // Falls back to null when editorState yields no DrawingEditor or that editor has no current
      // page.
      adapter.selectedValue = (value == null || (mgr = value.currentPage) == null) ? null : mgr.animationType;
      AudioPlaybackController binding3 = this.binding;
      Intrinsics.checkNotNull(binding3);
      ((RecyclerView) binding3.firstView).setAdapter(adapter);
   }
}
