/*
 * Settings panel for the drawing element selected in a doodle video editor. onCreateView inflates
 * the layout, checks that each required child view is present and packs them into a
 * FragmentSettingsBinding. onViewCreated then fetches or creates the DoodleVideoHandler and
 * registers callbacks for the selected element, the text color and the typeface. bindElement
 * points the buttons at handler actions and the sliders at the element's timing setters, and shows
 * or hides controls by element type. bindElement reads both binding and videoHandler, so it only
 * works after onCreateView and onViewCreated have each run once.
 */
package com.cytatec.doodlify.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import doodlify.editor.core.databinding.FragmentSettingsBinding;
import doodlify.editor.core.databinding.ValueControlBinding;
import doodlify.editor.core.listeners.AlignCenterClickListener;
import doodlify.editor.core.listeners.AlignLeftClickListener;
import doodlify.editor.core.listeners.AlignRightClickListener;
import doodlify.editor.core.listeners.FontSizePickerListener;
import doodlify.editor.core.listeners.SizeSeekBarListener;
import doodlify.editor.core.model.TextFormat;
import doodlify.editor.core.widgets.DurationSlider;
import doodlify.editor.core.widgets.ValuePicker;
import doodlify.editor.core.widgets.ViewModelFactory;

import com.cytatec.doodlify.DoodleVideoHandler;
import com.cytatec.doodlify.R;
import com.cytatec.doodlify.view.IDrawingElement;
import com.cytatec.doodlify.view.SvgDrawingElement;
import com.cytatec.doodlify.view.TextDrawingElement;

import n.b.k.h;
import n.i.e.a;
import n.q.a0;
import n.q.u_2;
import n.q.v_2;
import n.q.w_2;
import n.q.y;
import n.q.z;

public class SettingsFragment extends Fragment {

    /**
     * Set by onCreateView and read by every later method; it holds the inflated root and every
     * child view checked there.
     */
    public FragmentSettingsBinding binding;
    /**
     * Assigned in onViewCreated, so it is null before that; all button actions and the color and
     * typeface live data go through it.
     */
    public DoodleVideoHandler videoHandler;
    /**
     * The element the panel currently edits, replaced on every bindElement call; the slider
     * lambdas and onDeleteClicked read this field when they run, not when they were created.
     */
    public IDrawingElement element;


    /**
     * Each bindElement call replaces these with new sliders built over the same three child views,
     * seeded from the element's pause, animation duration and start delay.
     */
    public DurationSlider pauseSlider, durationSlider, delaySlider;

    /**
     * Created only when the bound element is a TextDrawingElement, so after binding an SVG or
     * other element it still holds the picker from the last text element, or null if none was
     * bound.
     */
    public ValuePicker fontSizePicker;


    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

    }

    /**
     * Deletes whichever element the most recent bindElement call stored, not necessarily the one
     * the panel was first built for.
     */
    public void onDeleteClicked(View v) {
        videoHandler.removeElement(element);
        h.i.w(W).g();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the view is returned for the fragment machinery to add to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Bind every required child view; the first one missing is reported by its id
        int missingId = R.id.addAnimation;
        ImageButton addAnimation = (ImageButton) v.findViewById(R.id.addAnimation);
        if (addAnimation != null) {
            missingId = R.id.alignCenter;
            ImageView alignCenter = (ImageView) v.findViewById(R.id.alignCenter);
            if (alignCenter != null) {
                missingId = R.id.alignLeft;
                ImageView alignLeft = (ImageView) v.findViewById(R.id.alignLeft);
                if (alignLeft != null) {
                    missingId = R.id.alignRight;
                    ImageView alignRight = (ImageView) v.findViewById(R.id.alignRight);
                    if (alignRight != null) {
                        missingId = R.id.bringFront;
                        ImageButton bringFront = (ImageButton) v.findViewById(R.id.bringFront);
                        if (bringFront != null) {
                            missingId = R.id.bringback;
                            ImageButton bringBack = (ImageButton) v.findViewById(R.id.bringback);
                            if (bringBack != null) {
                                missingId = R.id.delaySeekBar;
                                View delaySeekBarView = v.findViewById(R.id.delaySeekBar);
                                if (delaySeekBarView != null) {
                                    ValueControlBinding delaySeekBar = ValueControlBinding.bind(delaySeekBarView);
                                    missingId = R.id.delayTextView;
                                    TextView delayTextView = (TextView) v.findViewById(R.id.delayTextView);
                                    if (delayTextView != null) {
                                        missingId = R.id.deleteButton;
                                        ImageButton deleteButton = (ImageButton) v.findViewById(R.id.deleteButton);
                                        if (deleteButton != null) {
                                            missingId = R.id.done;
                                            ImageView done = (ImageView) v.findViewById(R.id.done);
                                            if (done != null) {
                                                missingId = R.id.duplicate;
                                                ImageButton duplicate = (ImageButton) v.findViewById(R.id.duplicate);
                                                if (duplicate != null) {
                                                    missingId = R.id.durationSeekBar;
                                                    View durationSeekBarView = v.findViewById(R.id.durationSeekBar);
                                                    if (durationSeekBarView != null) {
                                                        ValueControlBinding durationSeekBar = ValueControlBinding.bind(durationSeekBarView);
                                                        missingId = R.id.durationTextView;
                                                        TextView durationTextView = (TextView) v.findViewById(R.id.durationTextView);
                                                        if (durationTextView != null) {
                                                            missingId = R.id.editText;
                                                            ImageView editText = (ImageView) v.findViewById(R.id.editText);
                                                            if (editText != null) {
                                                                missingId = R.id.flip_horizontal;
                                                                ImageButton flipHorizontal = (ImageButton) v.findViewById(R.id.flip_horizontal);
                                                                if (flipHorizontal != null) {
                                                                    missingId = R.id.fontNumberPicker;
                                                                    View fontNumberPickerView = v.findViewById(R.id.fontNumberPicker);
                                                                    if (fontNumberPickerView != null) {
                                                                        ValueControlBinding fontNumberPicker = ValueControlBinding.bind(fontNumberPickerView);
                                                                        missingId = R.id.pauseSeekBar;
                                                                        View pauseSeekBarView = v.findViewById(R.id.pauseSeekBar);
                                                                        if (pauseSeekBarView != null) {
                                                                            ValueControlBinding pauseSeekBar = ValueControlBinding.bind(pauseSeekBarView);
                                                                            missingId = R.id.pauseTextView;
                                                                            TextView pauseTextView = (TextView) v.findViewById(R.id.pauseTextView);
                                                                            if (pauseTextView != null) {
                                                                                missingId = R.id.seekArcParent;
                                                                                FrameLayout seekArcParent = (FrameLayout) v.findViewById(R.id.seekArcParent);
                                                                                if (seekArcParent != null) {
                                                                                    missingId = R.id.sizeSeekBar;
                                                                                    SeekBar sizeSeekBar = (SeekBar) v.findViewById(R.id.sizeSeekBar);
                                                                                    if (sizeSeekBar != null) {
                                                                                        missingId = R.id.sizeTextView;
                                                                                        TextView sizeTextView = (TextView) v.findViewById(R.id.sizeTextView);
                                                                                        if (sizeTextView != null) {
                                                                                            missingId = R.id.textColor;
                                                                                            LinearLayout textColor = (LinearLayout) v.findViewById(R.id.textColor);
                                                                                            if (textColor != null) {
                                                                                                missingId = R.id.textSettingsParent;
                                                                                                ConstraintLayout textSettingsParent = (ConstraintLayout) v.findViewById(R.id.textSettingsParent);
                                                                                                if (textSettingsParent != null) {
                                                                                                    missingId = R.id.textTypeface;
                                                                                                    TextView textTypeface = (TextView) v.findViewById(R.id.textTypeface);
                                                                                                    if (textTypeface != null) {
                                                                                                        missingId = R.id.toolbar;
                                                                                                        FrameLayout toolbar = (FrameLayout) v.findViewById(R.id.toolbar);
                                                                                                        if (toolbar != null) {
                                                                                                            // The inflated root is cast to ConstraintLayout, so
                                                                                                            // the layout's top-level view must be one or this
                                                                                                            // throws ClassCastException before any binding
                                                                                                            // exists.
                                                                                                            binding = new FragmentSettingsBinding((ConstraintLayout) v,
                                                                                                                    addAnimation, alignCenter, alignLeft, alignRight, bringFront,
                                                                                                                    bringBack, delaySeekBar, delayTextView, deleteButton, done,
                                                                                                                    duplicate, durationSeekBar, durationTextView, editText, flipHorizontal, fontNumberPicker,
                                                                                                                    pauseSeekBar, pauseTextView, seekArcParent, sizeSeekBar, sizeTextView,
                                                                                                                    textColor, textSettingsParent, textTypeface, toolbar);
                                                                                                            // binding.root is the same view inflated above, so
                                                                                                            // the fragment's view and the binding share one
                                                                                                            // tree.
                                                                                                            return binding.root;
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
        // Only reached when some lookup returned null; missingId then still holds that view's id.
        // If alignLeft were absent, the message would end with its full resource name in the
        // package:id/alignLeft form.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public int pendingIndex;

    /**
     * v must be the fragment's root view, because the three sliders and the font picker look up
     * their child views in it by id. Calling this again for a new element replaces the click
     * listeners rather than adding to them, since setOnClickListener keeps only one listener per
     * view.
     */
    public void bindElement(View v, IDrawingElement element) {
        this.element = element;
        binding.deleteButton.setOnClickListener(this::onDeleteClicked);
        binding.addAnimation.setOnClickListener(view -> videoHandler.showAnimationDialog());
        binding.done.setOnClickListener(view -> videoHandler.disableElement());
        binding.bringFront.setOnClickListener(view -> videoHandler.bringToFront());
        binding.bringBack.setOnClickListener(view -> videoHandler.bringToBack());
        binding.duplicate.setOnClickListener(view -> videoHandler.duplicateElement());
        binding.flipHorizontal.setOnClickListener(clickedView -> videoHandler.flipHorizontal());
        binding.sizeSeekBar.setProgress(element.getElementSize());

        // Each slider's listener writes the new value back into the bound element as it changes.
        // That is how pause, duration and delay edits reach the element without any save step.
        pauseSlider = new DurationSlider(v.findViewById(R.id.pauseSeekBar), this.element.getPauseDuration(), this);
        pauseSlider.listener = value -> this.element.setPauseDuration(value.getValue());

        durationSlider = new DurationSlider(v.findViewById(R.id.durationSeekBar), this.element.getAnimationDuration(), this);
        durationSlider.listener = value -> this.element.setAnimationDuration(value.getValue());

        delaySlider = new DurationSlider(v.findViewById(R.id.delaySeekBar), this.element.getAnimationStartDelay(), this);
        delaySlider.listener = value -> this.element.setAnimationStartDelay(value.getValue());


        // A new SizeSeekBarListener holding this fragment is attached on every bind.
        binding.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));


        // The panel is reused across element types, so each of the three branches sets the
        // visibility of every type-specific control. Skipping one would leave it as the previous
        // element's branch set it.
        if (element instanceof TextDrawingElement) {
            TextDrawingElement textDrawingElement = (TextDrawingElement) element;
            // The text color and typeface go to the same live data objects observed in
            // onViewCreated, whose callbacks paint the color swatch and the typeface label.
            videoHandler.getTextColorLiveData().k(textDrawingElement.getTextColor());
            videoHandler.getTextTypefaceLiveData().k(textDrawingElement.getTextTypeFace());

            // The picker starts at the element's current text size; the bounds of 50 to 300 are
            // assigned only after it has been constructed with that value.
            fontSizePicker = new ValuePicker(v.findViewById(R.id.fontNumberPicker), textDrawingElement.getTextSize(), this);
            fontSizePicker.maxValue = (300);
            fontSizePicker.minValue = (50);

            // INVISIBLE rather than GONE, so the flip button keeps its place in the layout while
            // hidden for text.
            binding.flipHorizontal.setVisibility(View.INVISIBLE);
            textDrawingElement.setTextSize(textDrawingElement.getTextSize());
            // Exactly one icon is tinted colorAccent and the other two iconGray. An alignment that
            // matches none of the three checks leaves the tints as the previous bind left them.
            if (textDrawingElement.getTextAlignment() == TextFormat.Alignment.Center) {
                binding.alignCenter.setColorFilter(a.c(r(), R.color.colorAccent));
                binding.alignLeft.setColorFilter(a.d.a(r(), R.color.iconGray));
                binding.alignRight.setColorFilter(a.d.a(r(), R.color.iconGray));
            }
            if (textDrawingElement.getTextAlignment() == TextFormat.Alignment.Left) {
                binding.alignCenter.setColorFilter(a.c(r(), R.color.iconGray));
                binding.alignLeft.setColorFilter(a.d.a(r(), R.color.colorAccent));
                binding.alignRight.setColorFilter(a.d.a(r(), R.color.iconGray));
            }
            if (textDrawingElement.getTextAlignment() == TextFormat.Alignment.Right) {
                binding.alignCenter.setColorFilter(a.c(r(), R.color.iconGray));
                binding.alignLeft.setColorFilter(a.d.a(r(), R.color.iconGray));
                binding.alignRight.setColorFilter(a.d.a(r(), R.color.colorAccent));
            }
            binding.textColor.setVisibility(View.VISIBLE);
            binding.textTypeface.setVisibility(View.VISIBLE);
            binding.seekArcParent.setVisibility(View.VISIBLE);
            binding.alignRight.setVisibility(View.VISIBLE);
            binding.alignLeft.setVisibility(View.VISIBLE);
            binding.alignCenter.setVisibility(View.VISIBLE);
            binding.editText.setVisibility(View.VISIBLE);

            // In this branch the color control opens the text color dialog; the SVG branch rewires
            // the same view to the SVG color dialog.
            binding.textColor.setOnClickListener(view1 -> videoHandler.showTextColorDialog());

            binding.textTypeface.setOnClickListener(view12 -> videoHandler.setTextTypeface());


            // Attached after the range is set, so the listener is wired only once the picker's
            // bounds are in place.
            fontSizePicker.listener = (new FontSizePickerListener(this));


            binding.editText.setOnClickListener(view123 -> videoHandler.editText());


            // Each alignment listener receives this fragment rather than the element.
            binding.alignRight.setOnClickListener(new AlignRightClickListener(this));

            binding.alignCenter.setOnClickListener(new AlignCenterClickListener(this));


            binding.alignLeft.setOnClickListener(new AlignLeftClickListener(this));

        } else if (element instanceof SvgDrawingElement) {
            SvgDrawingElement svgDrawingElement = (SvgDrawingElement) element;
            // For SVG elements the path color takes the place of the text color, so the same
            // swatch and observer display it.
            videoHandler.getTextColorLiveData().k(svgDrawingElement.getPathColor());
            binding.textColor.setVisibility(View.VISIBLE);
            // GONE hides the text-only controls and frees their space, unlike the INVISIBLE used
            // for the flip button above.
            binding.textTypeface.setVisibility(View.GONE);
            binding.seekArcParent.setVisibility(View.GONE);
            binding.alignRight.setVisibility(View.GONE);
            binding.alignLeft.setVisibility(View.GONE);
            binding.alignCenter.setVisibility(View.GONE);
            binding.editText.setVisibility(View.GONE);
            binding.flipHorizontal.setVisibility(View.VISIBLE);

            binding.textColor.setOnClickListener(view13 -> videoHandler.showSvgColorDialog());

        } else {
            //reset to hidden
            binding.textColor.setVisibility(View.GONE);
            binding.textTypeface.setVisibility(View.GONE);
            binding.seekArcParent.setVisibility(View.GONE);
            binding.alignRight.setVisibility(View.GONE);
            binding.alignLeft.setVisibility(View.GONE);
            binding.alignCenter.setVisibility(View.GONE);
            binding.editText.setVisibility(View.GONE);
            // For any element that is neither text nor SVG, only the flip button stays visible
            // among the type-specific controls. The color control is hidden but keeps whatever
            // click listener an earlier bind gave it.
            binding.flipHorizontal.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Runs after onCreateView, so binding is already set when the callbacks registered below fire.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Look up the handler in the activity's view model store, creating it on first use
        a0 owner = r();
        v_2 factory = new ViewModelFactory(null);
        z store = owner.i();
        String canonicalName = DoodleVideoHandler.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so no stable key could be
        // formed from it.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<DoodleVideoHandler> handlerClass = DoodleVideoHandler.class;
        // The key is the prefix plus the canonical class name, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.cytatec.doodlify.DoodleVideoHandler".
        // Any other lookup that must share this handler has to build the same key.
        String key = b.d.b.a.a.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reusing an existing value under the same key is what lets other screens share one
        // DoodleVideoHandler instead of each getting its own.
        u_2 viewModel = store.a.get(key);
        if (handlerClass.isInstance(viewModel)) {
            if (factory instanceof y) {
                y requeryFactory = (y) factory;
            }
        } else {
            // A new DoodleVideoHandler is made only when the stored value is missing or of another
            // type. The factory is asked through the two-argument form, passing the key, when it
            // is a w_2, and through the one-argument form otherwise.
            viewModel = factory instanceof w_2 ? ((w_2) factory).b(key, DoodleVideoHandler.class) : factory.a(DoodleVideoHandler.class);
            // Any value this put displaces has onCleared called on it, so a replaced object is
            // told it is finished.
            u_2 previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.onCleared();
            }
        }
        // The cast cannot fail here: the reuse branch checked isInstance, and the other branch
        // requested DoodleVideoHandler.class.
        videoHandler = (DoodleVideoHandler) viewModel;
        // This lambda is the only shown caller of bindElement; it passes the fragment's root view
        // and the element it is handed, so each new selection rebinds the same panel.
        videoHandler.getSelectedElementLiveData().f(J(), iDrawingElement -> {
            bindElement(v, iDrawingElement);
        });

        videoHandler.getTextColorLiveData().f(J(), integer -> {
            // The live data value is used directly as an ARGB color int for the swatch background.
            binding.textColor.setBackgroundColor(integer);
        });

        videoHandler.getTextTypefaceLiveData().f(J(), typeface -> {
            // Shows the chosen typeface by rendering the label's own text in it.
            binding.textTypeface.setTypeface(typeface);
        });

    }




}
