/*
 * Shows the editing panel for a drawing element: alignment, layer order, color, delete, duplicate,
 * flip, text size and timing rows, an element size slider and text options, all tied to a
 * DrawingViewModel. onCreateView inflates fragment_settings and requires each of its views,
 * failing on the first one missing. Most views, plus four row bindings, go into one
 * SettingsBinding. onViewCreated passes two ElementSelectionHandler objects built with this
 * fragment: one to the view model's selectionChanges through a LiveDataObserver, the other,
 * together with the activity's back-press dispatcher, to a helper call. The handlers can reach
 * binding, element, selectedIndex and settingsController because these fields are public.
 */
package com.cytatec.dranenia.fragments.settings;

import com.cytatec.dranenia.R;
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

public final class SettingsFragment extends BaseFragment {
   /**
    * Null until onCreateView assigns it; anything that reads it must run after the view is
    * created.
    */
   public SettingsBinding binding;
   /**
    * Public, so the ElementSelectionHandler objects built with this fragment can read or set it.
    */
   public IDrawingElement element;
   public int selectedIndex;
   /**
    * The text size row (TextSizeSlider) of the selected text element, kept so its listener can be
    * attached after the size is reapplied (see ElementSelectionHandler).
    */
   public FontSizePicker settingsController;
   /**
    * Private and lazy; the rest of the code reaches it only through getViewModel().
    */
   private final Lazy viewModel = ProductListHelper.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLookup(3, this), new ViewModelLookup(4, this), new ViewModelLookup(5, this));

   /**
    * The first call creates the view model; later calls return the same instance.
    */
   public final DrawingViewModel getViewModel() {
      return (DrawingViewModel) this.viewModel.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
      // i always holds the ID being checked, and the checks stop at the first null, so the
      // exception below names the first missing view in this order.
      int i = R.id.pick_json_tile;
      LinearLayout linearLayout = (LinearLayout) C_2.h(inflate, R.id.pick_json_tile);
      if (linearLayout != null) {
         i = R.id.align_center;
         ImageView imageView = (ImageView) C_2.h(inflate, R.id.align_center);
         if (imageView != null) {
            i = R.id.align_left;
            ImageView imageView2 = (ImageView) C_2.h(inflate, R.id.align_left);
            if (imageView2 != null) {
               i = R.id.align_right;
               ImageView imageView3 = (ImageView) C_2.h(inflate, R.id.align_right);
               if (imageView3 != null) {
                  i = R.id.settings_button_bar;
                  // The button bar is only checked for presence; it does not go into the binding.
                  if (((HorizontalScrollView) C_2.h(inflate, R.id.settings_button_bar)) != null) {
                     i = R.id.element_bring_forward;
                     LinearLayout linearLayout2 = (LinearLayout) C_2.h(inflate, R.id.element_bring_forward);
                     if (linearLayout2 != null) {
                        i = R.id.element_send_backward;
                        LinearLayout linearLayout3 = (LinearLayout) C_2.h(inflate, R.id.element_send_backward);
                        if (linearLayout3 != null) {
                           i = R.id.element_color_button;
                           LinearLayout linearLayout4 = (LinearLayout) C_2.h(inflate, R.id.element_color_button);
                           if (linearLayout4 != null) {
                              i = R.id.start_delay_row;
                              // Rows such as start_delay_row are included layouts: the bare View
                              // is passed to SettingsRowBinding.bind, and the resulting row
                              // binding, not the view, is handed to SettingsBinding.
                              View rowView = C_2.h(inflate, R.id.start_delay_row);
                              if (rowView != null) {
                                 SettingsRowBinding rowBinding = SettingsRowBinding.bind(rowView);
                                 // i moves to the label only after bind returns, so the message at
                                 // the end names start_delay_row only when the row view itself is
                                 // absent.
                                 i = R.id.start_delay_label;
                                 // The start delay label, like the other row labels further down,
                                 // is only checked and never stored.
                                 if (((TextView) C_2.h(inflate, R.id.start_delay_label)) != null) {
                                    i = R.id.element_delete_button;
                                    LinearLayout linearLayout5 = (LinearLayout) C_2.h(inflate, R.id.element_delete_button);
                                    if (linearLayout5 != null) {
                                       i = R.id.element_duplicate_button;
                                       LinearLayout linearLayout6 = (LinearLayout) C_2.h(inflate, R.id.element_duplicate_button);
                                       if (linearLayout6 != null) {
                                          i = R.id.animation_duration_row;
                                          // The animation duration row is bound the same way as
                                          // the start delay row.
                                          View rowView2 = C_2.h(inflate, R.id.animation_duration_row);
                                          if (rowView2 != null) {
                                             SettingsRowBinding rowBinding2 = SettingsRowBinding.bind(rowView2);
                                             i = R.id.animation_duration_label;
                                             if (((TextView) C_2.h(inflate, R.id.animation_duration_label)) != null) {
                                                i = R.id.edit_text_button;
                                                // The edit text button is an ImageView, unlike the
                                                // LinearLayout action tiles around it.
                                                ImageView imageView4 = (ImageView) C_2.h(inflate, R.id.edit_text_button);
                                                if (imageView4 != null) {
                                                   i = R.id.element_flip_button;
                                                   LinearLayout linearLayout7 = (LinearLayout) C_2.h(inflate, R.id.element_flip_button);
                                                   if (linearLayout7 != null) {
                                                      i = R.id.text_size_row;
                                                      // The text size row is bound like the other rows and
                                                      // passed to SettingsBinding as its third row
                                                      // binding.
                                                      View rowView3 = C_2.h(inflate, R.id.text_size_row);
                                                      if (rowView3 != null) {
                                                         SettingsRowBinding rowBinding3 = SettingsRowBinding.bind(rowView3);
                                                         i = R.id.pause_duration_row;
                                                         // The pause duration row is the fourth and last row
                                                         // binding; its label below is only checked.
                                                         View rowView4 = C_2.h(inflate, R.id.pause_duration_row);
                                                         if (rowView4 != null) {
                                                            SettingsRowBinding rowBinding4 = SettingsRowBinding.bind(rowView4);
                                                            i = R.id.pause_duration_label;
                                                            if (((TextView) C_2.h(inflate, R.id.pause_duration_label)) != null) {
                                                               i = R.id.text_options_layout;
                                                               // The text options and element size layouts are both
                                                               // FrameLayouts, so their order in the constructor
                                                               // call is what keeps them apart.
                                                               FrameLayout frameLayout = (FrameLayout) C_2.h(inflate, R.id.text_options_layout);
                                                               if (frameLayout != null) {
                                                                  i = R.id.element_size_layout;
                                                                  FrameLayout frameLayout2 = (FrameLayout) C_2.h(inflate, R.id.element_size_layout);
                                                                  if (frameLayout2 != null) {
                                                                     i = R.id.element_size_seekbar;
                                                                     // The element size SeekBar is stored; its label
                                                                     // below is only checked.
                                                                     SeekBar seekBar = (SeekBar) C_2.h(inflate, R.id.element_size_seekbar);
                                                                     if (seekBar != null) {
                                                                        i = R.id.element_size_label;
                                                                        if (((TextView) C_2.h(inflate, R.id.element_size_label)) != null) {
                                                                           i = R.id.element_color_preview;
                                                                           // The color preview image is stored separately from
                                                                           // the color button tile above.
                                                                           ImageView imageView5 = (ImageView) C_2.h(inflate, R.id.element_color_preview);
                                                                           if (imageView5 != null) {
                                                                              i = R.id.text_settings_layout;
                                                                              // text_settings_layout is only checked for presence
                                                                              // and is not stored.
                                                                              if (((ConstraintLayout) C_2.h(inflate, R.id.text_settings_layout)) != null) {
                                                                                 i = R.id.text_typeface;
                                                                                 TextView textView = (TextView) C_2.h(inflate, R.id.text_typeface);
                                                                                 if (textView != null) {
                                                                                    i = R.id.settings_toolbar;
                                                                                    // The toolbar is the last check; passing it reaches
                                                                                    // the only return.
                                                                                    FrameLayout frameLayout3 = (FrameLayout) C_2.h(inflate, R.id.settings_toolbar);
                                                                                    if (frameLayout3 != null) {
                                                                                       ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                       // Arguments follow the order in which the views were
                                                                                       // checked, minus six that are only checked:
                                                                                       // settings_button_bar, the three row labels,
                                                                                       // element_size_label and text_settings_layout.
                                                                                       // Swapping two arguments of the same type, such as
                                                                                       // two LinearLayouts, would still compile but bind
                                                                                       // the wrong view.
                                                                                       this.binding = new SettingsBinding(root, linearLayout, imageView, imageView2, imageView3, linearLayout2, linearLayout3, linearLayout4, rowBinding, linearLayout5, linearLayout6, rowBinding2, imageView4, linearLayout7, rowBinding3, rowBinding4, frameLayout, frameLayout2, seekBar, imageView5, textView, frameLayout3);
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
      // A layout lacking the toolbar, for example, fails with "Missing required view with ID:
      // <package>:id/settings_toolbar", since getResourceName returns the full package:type/entry
      // name.
      String resourceName = inflate.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // selectionChanges is handed the view lifecycle owner rather than the fragment, tying
      // handler 0 to this view's lifecycle; handler 0 receives this fragment and so has its public
      // fields.
      getViewModel().selectionChanges.e(getViewLifecycleOwner(), new LiveDataObserver(3,
              new ElementSelectionHandler(this, 0)
      ));
      // Handler 1, built with this fragment, is passed with the activity's
      // OnBackPressedDispatcher, the view lifecycle owner and the value 2; both handlers are set
      // up again each time the view is created.
      com.bumptech.glide.d_2.a(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(),
              new ElementSelectionHandler(this, 1),
              2
      );
   }
}
