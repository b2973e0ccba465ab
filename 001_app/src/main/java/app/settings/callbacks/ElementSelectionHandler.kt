/*
 * Responds to element selection changes on the settings screen. With action 0 it stores the passed
 * element on the fragment and rebinds the settings controls to it; with any other action it clears
 * the editor's selection. Rebinding first sets the size slider and three duration pickers from the
 * element. It then attaches click and slider listeners whose integer codes choose the branch that
 * SettingsClickListener or SettingsSliderListener runs. The element's type decides the extra
 * controls: SVG elements get colour and flip, text elements get colour, font, size and alignment,
 * and other elements get neither.
 */
package app.settings.callbacks

import com.cytatec.dranenia.R
import androidx.core.content.ContextCompat
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranenia.handlers.SeekBarChangeHandler
import app.editor.DrawingEditor
import app.editor.SvgDrawingElement
import app.ui.textpath.TextAlignment
import com.cytatec.dranenia.fragments.settings.SettingsFragment
import com.cytatec.dranenia.view.IDrawingElement
import com.cytatec.dranenia.view.TextDrawingElement
import app.ui.picker.DurationPicker
import app.ui.picker.FontSizePicker

/**
 * The passed value is used only when action is 0; for other actions it is ignored.
 */
class ElementSelectionHandler(private val fragment: SettingsFragment, private val action: Int):
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (action == 0) {
            invokeSelect(value as IDrawingElement?)
            return
        }
        // Only a null editor ends the call early; otherwise the editor's selection is cleared.
        val editor = fragment.viewModel.editor.d() as DrawingEditor? ?: return
        editor.clearSelection()
    }

    private fun invokeSelect(element: IDrawingElement?) {
        // This is stored before the null check, so a null selection clears the fragment's element
        // but leaves the controls as they were.
        fragment.element = element
        if (element == null) {
            return
        }
        // Precondition: the fragment's binding must be non-null at this point, or the !! throws.
        val binding = fragment.binding!!
        binding.sizeSeekBar.progress = element.getElementSize()

        // Each picker gets its listener after it is constructed, so no listener is set while the
        // constructor runs. Codes 1, 2 and 3 tell the three pickers apart; code 0 is used for text
        // size further down.
        DurationPicker(
            (binding.pauseDurationLayout.root) as ConstraintLayout,
            element.getPauseDuration(),
            fragment
        ).listener = SettingsSliderListener(fragment, 1)

        DurationPicker(
            binding.animationDurationLayout.root as ConstraintLayout,
            element.getAnimationDuration(),
            fragment
        ).listener = SettingsSliderListener(fragment, 2)

        DurationPicker(
            (binding.startDelayLayout.root) as ConstraintLayout,
            element.getAnimationStartDelay(),
            fragment
        ).listener = SettingsSliderListener(fragment, 3)
        // These codes match branches of SettingsClickListener: 0 deletes, 4 navigates, 5 and 6
        // raise and lower elevation, 7 duplicates and 8 flips.
        binding.sizeSeekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(1, fragment))
        binding.deleteButton.setOnClickListener(SettingsClickListener(fragment, 0))
        binding.navigateButton.setOnClickListener(SettingsClickListener(fragment, 4))
        binding.bringForwardButton.setOnClickListener(SettingsClickListener(fragment, 5))
        binding.sendBackwardButton.setOnClickListener(SettingsClickListener(fragment, 6))
        binding.duplicateButton.setOnClickListener(SettingsClickListener(fragment, 7))
        binding.flipButton.setOnClickListener(SettingsClickListener(fragment, 8))
        if (element is SvgDrawingElement) {
            binding.colorPreview.setBackgroundColor(element.pathColor)
            binding.colorButton.visibility = View.VISIBLE
            binding.textOptionsLayout.visibility = View.GONE
            binding.flipButton.visibility = View.VISIBLE
            // Code 9 opens the colour picker, and that branch acts only on a SvgDrawingElement.
            binding.colorButton.setOnClickListener(SettingsClickListener(fragment, 9))
        } else if (element is TextDrawingElement) {
            binding.colorPreview.setBackgroundColor(element.getTextColor())
            val typeface = element.getTextTypeFace()
            binding.fontTextView.setTypeface(typeface)
            // Text size is limited to 20..300. The slider is kept in fragment.settingsController so
            // its listener can be attached further down.
            fragment.settingsController = FontSizePicker(
                binding.textSizeLayout.root,
                    element.getTextSize(), fragment
            ).apply {
                maxSize = 300
                minSize = 20
            }
            // The flip listener was attached above for every type. INVISIBLE hides the button but
            // keeps its space in the layout, unlike GONE.
            binding.flipButton.visibility = View.INVISIBLE
            element.setTextSize(element.getTextSize())
            // Highlight the button of the current alignment
            when (element.getTextAlignment()) {
                TextAlignment.Left -> {
                    binding.alignLeftButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.colorAccent))
                    binding.alignCenterButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                    binding.alignRightButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                }

                TextAlignment.Center -> {
                    binding.alignCenterButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.colorAccent))
                    binding.alignRightButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                    binding.alignLeftButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                }

                TextAlignment.Right -> {
                    binding.alignRightButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.colorAccent))
                    binding.alignCenterButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                    binding.alignLeftButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                }
            }
            // Codes 10, 11 and 12 open the text colour picker, the font list and the text editor;
            // 12 reaches SettingsClickListener's else branch.
            binding.colorButton.setVisibility(View.VISIBLE)
            binding.textOptionsLayout.visibility = View.VISIBLE
            binding.colorButton.setOnClickListener(SettingsClickListener(fragment, 10))
            binding.fontTextView.setOnClickListener(SettingsClickListener(fragment, 11))
            binding.editTextButton.setOnClickListener(SettingsClickListener(fragment, 12))
            fragment.settingsController?.listener = SettingsSliderListener(fragment, 0)
            // Code 1 sets Right, 2 sets Center and 3 sets Left, each updating the same three
            // button tints used above.
            binding.alignRightButton.setOnClickListener(SettingsClickListener(fragment, 1))
            binding.alignCenterButton.setOnClickListener(SettingsClickListener(fragment, 2))
            binding.alignLeftButton.setOnClickListener(SettingsClickListener(fragment, 3))
        } else {
            // This branch handles elements that are neither SVG nor text: colour and text controls
            // are removed and flip is shown.
            binding.colorButton.visibility = View.GONE
            binding.textOptionsLayout.visibility = View.GONE
            binding.flipButton.visibility = View.VISIBLE
            return
        }
    }
}
