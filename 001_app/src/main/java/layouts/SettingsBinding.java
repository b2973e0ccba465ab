package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rows.SettingsRowBinding;

/**
 * View binding of the element settings panel (layout fragment_settings). The constructor takes
 * the views in the order SettingsFragment.onCreateView looks them up (ascending id).
 */
public final class SettingsBinding {
    public final ConstraintLayout root;
    /** Opens the element animation screen. */
    public final LinearLayout navigateButton;
    public final ImageView alignCenterButton;
    public final ImageView alignLeftButton;
    public final ImageView alignRightButton;
    public final LinearLayout bringForwardButton;
    public final LinearLayout sendBackwardButton;
    public final LinearLayout colorButton;
    public final SettingsRowBinding startDelayLayout;
    public final LinearLayout deleteButton;
    public final LinearLayout duplicateButton;
    public final SettingsRowBinding animationDurationLayout;
    public final ImageView editTextButton;
    public final LinearLayout flipButton;
    public final SettingsRowBinding textSizeLayout;
    public final SettingsRowBinding pauseDurationLayout;
    /** Holds the options only text elements have (alignment, font, text size, edit). */
    public final FrameLayout textOptionsLayout;
    public final FrameLayout sizeLayout;
    public final SeekBar sizeSeekBar;
    /** Shows the colour of the element; set as its background. */
    public final ImageView colorPreview;
    public final TextView fontTextView;
    public final FrameLayout toolbar;

    public SettingsBinding(ConstraintLayout root, LinearLayout navigateButton, ImageView alignCenterButton,
            ImageView alignLeftButton, ImageView alignRightButton, LinearLayout bringForwardButton,
            LinearLayout sendBackwardButton, LinearLayout colorButton, SettingsRowBinding startDelayLayout,
            LinearLayout deleteButton, LinearLayout duplicateButton, SettingsRowBinding animationDurationLayout,
            ImageView editTextButton, LinearLayout flipButton, SettingsRowBinding textSizeLayout,
            SettingsRowBinding pauseDurationLayout, FrameLayout textOptionsLayout, FrameLayout sizeLayout,
            SeekBar sizeSeekBar, ImageView colorPreview, TextView fontTextView, FrameLayout toolbar) {
        this.root = root;
        this.navigateButton = navigateButton;
        this.alignCenterButton = alignCenterButton;
        this.alignLeftButton = alignLeftButton;
        this.alignRightButton = alignRightButton;
        this.bringForwardButton = bringForwardButton;
        this.sendBackwardButton = sendBackwardButton;
        this.colorButton = colorButton;
        this.startDelayLayout = startDelayLayout;
        this.deleteButton = deleteButton;
        this.duplicateButton = duplicateButton;
        this.animationDurationLayout = animationDurationLayout;
        this.editTextButton = editTextButton;
        this.flipButton = flipButton;
        this.textSizeLayout = textSizeLayout;
        this.pauseDurationLayout = pauseDurationLayout;
        this.textOptionsLayout = textOptionsLayout;
        this.sizeLayout = sizeLayout;
        this.sizeSeekBar = sizeSeekBar;
        this.colorPreview = colorPreview;
        this.fontTextView = fontTextView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
