package com.cytatec.dranenia.fragments.settings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.dranenia.handlers.DrawingViewModel;
import app.dranenia.handlers.LiveDataObserver;
import app.settings.callbacks.ElementSelectionHandler;
import app.settings.callbacks.ViewModelLookup;
import app.ui.picker.FontSizePicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatec.dranenia.view.IDrawingElement;
import com.google.android.gms.internal.play_billing.C_2;

import fragment.BaseFragment;


import rows.SettingsRowBinding;

import kotlin.Lazy;

import viewmodels.ProductListHelper;

import layouts.SettingsBinding;

/**
 * Settings panel for a drawing element. It reacts to selection changes from DrawingViewModel and
 * registers a back-press handler bound to its view's lifecycle.
 */
public final class SettingsFragment extends BaseFragment {
   public SettingsBinding binding;
   public IDrawingElement element;
   public int selectedIndex;
   /**
    * The text size row (TextSizeSlider) of the selected text element, kept so its listener can be
    * attached after the size is reapplied (see ElementSelectionHandler).
    */
   public FontSizePicker settingsController;
   private final Lazy viewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLookup(3, this), new ViewModelLookup(4, this), new ViewModelLookup(5, this));

   public final DrawingViewModel getViewModel() {
      return (DrawingViewModel) this.viewModel.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View inflate = inflater.inflate(2131558483, container, false);
      // At every level, i is set to the ID about to be checked, so the thrown message names the
      // first view found missing. Checks run in the order written. If an earlier view is missing,
      // a later one is never reported.
      int i = 2131361897;
      LinearLayout linearLayout = (LinearLayout) C_2.h(inflate, 2131361897);
      if (linearLayout != null) {
         i = 2131361908;
         ImageView imageView = (ImageView) C_2.h(inflate, 2131361908);
         if (imageView != null) {
            i = 2131361909;
            ImageView imageView2 = (ImageView) C_2.h(inflate, 2131361909);
            if (imageView2 != null) {
               i = 2131361910;
               ImageView imageView3 = (ImageView) C_2.h(inflate, 2131361910);
               if (imageView3 != null) {
                  i = 2131361952;
                  if (((HorizontalScrollView) C_2.h(inflate, 2131361952)) != null) {
                     i = 2131361968;
                     LinearLayout linearLayout2 = (LinearLayout) C_2.h(inflate, 2131361968);
                     if (linearLayout2 != null) {
                        i = 2131361969;
                        LinearLayout linearLayout3 = (LinearLayout) C_2.h(inflate, 2131361969);
                        if (linearLayout3 != null) {
                           i = 2131362013;
                           LinearLayout linearLayout4 = (LinearLayout) C_2.h(inflate, 2131362013);
                           if (linearLayout4 != null) {
                              i = 2131362052;
                              // Included rows are taken as plain Views and wrapped with
                              // SettingsRowBinding.bind. There are four such rows, rowBinding
                              // through rowBinding4, and each must be present for the chain to
                              // continue.
                              View rowView = C_2.h(inflate, 2131362052);
                              if (rowView != null) {
                                 SettingsRowBinding rowBinding = SettingsRowBinding.bind(rowView);
                                 i = 2131362053;
                                 // The TextViews, the HorizontalScrollView and the inner
                                 // ConstraintLayout are only checked for presence. None of them
                                 // are passed to SettingsBinding.
                                 if (((TextView) C_2.h(inflate, 2131362053)) != null) {
                                    i = 2131362055;
                                    LinearLayout linearLayout5 = (LinearLayout) C_2.h(inflate, 2131362055);
                                    if (linearLayout5 != null) {
                                       i = 2131362084;
                                       LinearLayout linearLayout6 = (LinearLayout) C_2.h(inflate, 2131362084);
                                       if (linearLayout6 != null) {
                                          i = 2131362086;
                                          View rowView2 = C_2.h(inflate, 2131362086);
                                          if (rowView2 != null) {
                                             SettingsRowBinding rowBinding2 = SettingsRowBinding.bind(rowView2);
                                             i = 2131362088;
                                             if (((TextView) C_2.h(inflate, 2131362088)) != null) {
                                                i = 2131362095;
                                                ImageView imageView4 = (ImageView) C_2.h(inflate, 2131362095);
                                                if (imageView4 != null) {
                                                   i = 2131362124;
                                                   LinearLayout linearLayout7 = (LinearLayout) C_2.h(inflate, 2131362124);
                                                   if (linearLayout7 != null) {
                                                      i = 2131362127;
                                                      View rowView3 = C_2.h(inflate, 2131362127);
                                                      if (rowView3 != null) {
                                                         SettingsRowBinding rowBinding3 = SettingsRowBinding.bind(rowView3);
                                                         i = 2131362348;
                                                         View rowView4 = C_2.h(inflate, 2131362348);
                                                         if (rowView4 != null) {
                                                            SettingsRowBinding rowBinding4 = SettingsRowBinding.bind(rowView4);
                                                            i = 2131362349;
                                                            if (((TextView) C_2.h(inflate, 2131362349)) != null) {
                                                               i = 2131362434;
                                                               FrameLayout frameLayout = (FrameLayout) C_2.h(inflate, 2131362434);
                                                               if (frameLayout != null) {
                                                                  i = 2131362453;
                                                                  FrameLayout frameLayout2 = (FrameLayout) C_2.h(inflate, 2131362453);
                                                                  if (frameLayout2 != null) {
                                                                     i = 2131362454;
                                                                     SeekBar seekBar = (SeekBar) C_2.h(inflate, 2131362454);
                                                                     if (seekBar != null) {
                                                                        i = 2131362455;
                                                                        if (((TextView) C_2.h(inflate, 2131362455)) != null) {
                                                                           i = 2131362516;
                                                                           ImageView imageView5 = (ImageView) C_2.h(inflate, 2131362516);
                                                                           if (imageView5 != null) {
                                                                              i = 2131362520;
                                                                              if (((ConstraintLayout) C_2.h(inflate, 2131362520)) != null) {
                                                                                 i = 2131362527;
                                                                                 TextView textView = (TextView) C_2.h(inflate, 2131362527);
                                                                                 if (textView != null) {
                                                                                    i = 2131362544;
                                                                                    FrameLayout frameLayout3 = (FrameLayout) C_2.h(inflate, 2131362544);
                                                                                    if (frameLayout3 != null) {
                                                                                       ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                       // The arguments are positional, and many share a
                                                                                       // type: seven LinearLayouts, five ImageViews, three
                                                                                       // FrameLayouts and four row bindings. A swapped pair
                                                                                       // of the same type still compiles, so this order
                                                                                       // must match the SettingsBinding constructor
                                                                                       // exactly.
                                                                                       this.binding = new SettingsBinding(root, linearLayout, imageView, imageView2, imageView3, linearLayout2, linearLayout3, linearLayout4, rowBinding, linearLayout5, linearLayout6, rowBinding2, imageView4, linearLayout7, rowBinding3, rowBinding4, frameLayout, frameLayout2, seekBar, imageView5, textView, frameLayout3);
                                                                                       // root is the inflated view itself. This check
                                                                                       // documents the non-null contract of the returned
                                                                                       // root.
                                                                                       Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                       return root;
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName throws Resources.NotFoundException for an ID it cannot resolve. That
      // exception would surface instead of the NullPointerException below.
      String resourceName = inflate.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Both registrations pass getViewLifecycleOwner(), which throws before the view exists, so
      // they must stay in onViewCreated. ElementSelectionHandler with 0 receives selection
      // changes. With 1, it goes to the back-press dispatcher.
      getViewModel().selectionChanges.e(getViewLifecycleOwner(), new LiveDataObserver(3,
              new ElementSelectionHandler(this, 0)
      ));
      com.bumptech.glide.d_2.a(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(),
              new ElementSelectionHandler(this, 1),
              2
      );
   }
}
