/*
 * List adapter whose variant picks one of three row kinds: 0 shows animation names, 1 shows canvas
 * sizes as radio rows, and any other value shows font names. a, g and f must agree on the variant,
 * because f casts the holder and data that g and the constructor set up. selectedValue is shared
 * state: click listeners set it, and f compares each row against it to draw the selection.
 */
package app.adapters;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import animation.updates.DoodleAssets;
import app.listeners.OptionClickListener;
import app.media.AudioPlaybackController;
import model.CanvasSize;


import java.util.List;

import app.layout.d0_2;

public final class OptionAdapter extends app.layout.D_2 {

    /**
     * Fixed at construction: 0 is animations, 1 is canvas sizes, and any other value is fonts.
     */
    public final int variant;

    /**
     * A List for variants 0 and 1. For fonts it is the Context used to load typefaces.
     */
    public final Object data;

    /**
     * Variant 0 stores a callback that takes the clicked view and the name. The font variant
     * stores the String array of font names.
     */
    public final Object extra;
    /**
     * Holds a String for variant 0 and a CanvasSize for variant 1. While it is null, no row is
     * marked.
     */
    public Object selectedValue;

    /**
     * The variant is assigned right after the superclass constructor, before anything else.
     */
    public OptionAdapter(Object data, int variant, Object extra) {
        super();
        this.variant = variant;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Shortcut for the animation list. It fixes variant 0 and rejects a null list, but does not
     * check the callback.
     */
    public OptionAdapter(List list, d5.p function) {
        super();
        this.variant = 0;
        Intrinsics.checkNotNullParameter(list, "animations");
        this.data = list;
        this.extra = function;
    }

    @Override // app.layout.D_2
    public final int a() {
        switch (this.variant) {
            case 0: {
                return ((List)this.data).size();
            }
            case 1: {
                return ((List)this.data).size();
            }
            default: {
                // The font variant counts the name array in extra, not data.
                return ((String[])this.extra).length;
            }
        }
    }

    @Override // app.layout.D_2
    public final void f(d0_2 holder, int i) {
        switch (this.variant) {
            case 0: {
                ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
                String animation = (String)((List)this.data).get(i);
                itemViewHolder.b();
                Intrinsics.checkNotNullParameter(animation, "animation");
                OptionAdapter owner = itemViewHolder.adapter;
                // areEqual accepts a null selectedValue, so no row is marked until a click sets
                // one.
                boolean selected = Intrinsics.areEqual((String)owner.selectedValue, animation);
                View frame = itemViewHolder.frame;
                if (selected) {
                    // Every bind sets the background either way, so a recycled holder never keeps
                    // the highlight from an earlier row.
                    frame.setBackgroundColor(-16777216);
                } else {
                    frame.setBackgroundColor(0);
                }
                itemViewHolder.label.setText(animation);
                // A new listener is attached on each bind so that it captures this row's name, not
                // the name from an earlier use of the holder.
                ClickListener onClickListener = new ClickListener(owner, animation, itemViewHolder, 0);
                itemViewHolder.highlight.setOnClickListener(onClickListener);
                return;
            }
            case 1: {
                OptionViewHolder optionViewHolder = (OptionViewHolder)holder;
                CanvasSize option = (CanvasSize)((List)this.data).get(i);
                Intrinsics.checkNotNullParameter(option, "option");
                AudioPlaybackController binding = optionViewHolder.binding;
                ((TextView)binding.secondary).setText(option.label);
                OptionAdapter owner = optionViewHolder.adapter;
                // CanvasSize.equals decides the check, so an equal but separate size object still
                // checks the radio. The whole row is made clickable through OptionClickListener
                // with variant 2.
                boolean checked = option.equals((CanvasSize)owner.selectedValue);
                ((RadioButton)binding.primary).setChecked(checked);
                OptionClickListener optionClickListener = new OptionClickListener(owner, 2, option);
                ((ConstraintLayout)binding.root).setOnClickListener(optionClickListener);
                return;
            }
            default: {
                LabelViewHolder labelViewHolder = (LabelViewHolder)holder;
                TextView label = labelViewHolder.label;
                try {
                    String fontName = ((String[])this.extra)[i];
                    // A name missing from fontFiles falls back to R.font.marker, which is used for
                    // both the typeface and the click listener.
                    Integer fontResource = (Integer)DoodleAssets.fontFiles.get(fontName);
                    int intValue;
                    if (fontResource != null) {
                        intValue = fontResource;
                    } else {
                        intValue = R.font.marker;
                    }
                    // ResourcesCompat.getFont throws for a resource it cannot load, and a bad
                    // index also throws above. In both cases the steps after the failure are
                    // skipped, so the text and click listener from an earlier bind are kept as
                    // well.
                    label.setTypeface(ResourcesCompat.getFont((Context)this.data, intValue));
                    label.setText((String)DoodleAssets.fontLabels.get(fontName));
                    labelViewHolder.container.setOnClickListener(new FontClickListener(this, intValue));
                } catch (Exception e) {
                    // the label keeps its current font when the font can't be loaded
                }
                return;
            }
        }
    }

    @Override // app.layout.D_2
    public final d0_2 g(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_animation, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new ItemViewHolder(this, view);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_canvas_size, viewGroup, false);
                // missingId is updated before each lookup, so the exception names the first of the
                // two ids that was absent.
                int missingId = R.id.canvas_size_radio;
                RadioButton button = (RadioButton)com.google.android.gms.internal.play_billing.C_2.h(view, R.id.canvas_size_radio);
                if (button != null) {
                    missingId = R.id.canvas_size_name;
                    TextView textView = (TextView)com.google.android.gms.internal.play_billing.C_2.h(view, R.id.canvas_size_name);
                    if (textView != null) {
                        ConstraintLayout layout = (ConstraintLayout)view;
                        // The canvas-size row reuses AudioPlaybackController as its binding, with
                        // the radio as primary and the name as secondary.
                        AudioPlaybackController binding = new AudioPlaybackController(layout, button, textView, 12);
                        return new OptionViewHolder(this, binding);
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_font, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new LabelViewHolder(view);
            }
        }
    }
}
