/*
 * Holder for a canvas-size row. It wraps the binding whose root ConstraintLayout is the row, whose
 * primary is the radio and whose secondary is the name. It also keeps the OptionAdapter whose
 * selectedValue decides whether the radio is checked.
 */
package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.AudioPlaybackController;

import app.layout.d0_2;

public final class OptionViewHolder extends d0_2 {

    public final AudioPlaybackController binding;

    public final OptionAdapter adapter;

    public OptionViewHolder(OptionAdapter optionAdapter, AudioPlaybackController playbackController) {
        super((ConstraintLayout)playbackController.root);
        this.adapter = optionAdapter;
        this.binding = playbackController;
    }
}
