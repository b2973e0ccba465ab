/*
 * Robolectric tests for the settings panel that appears when an element is selected. They cover
 * text alignment, colour and editing; value rows changed by steps and by typed values, and their
 * bounds; ordering, flip, duplicate and delete with undo on SVG and image elements; the element
 * animation screen; and page transitions. There is no @Before, so each test starts its own
 * activity through AppDriver and creates a project. The static helpers act as a user: tapping
 * elements, answering the number and text dialogs, picking animation rows and colour swatches.
 * State is then read back from the DrawingEditor and the element wrappers.
 * settingsSurviveReopening saves, reopens and compares all of these, including the playback length
 * returned by play. EditorElementsTest also uses pixels from here.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatec.dranenia.fragments.settings.AnimationFragment;
import com.cytatec.dranenia.fragments.settings.ElementAnimationFragment;
import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.fragments.tools.ToolsFragment;
import com.cytatec.dranenia.view.IDrawingElement;
import com.cytatec.dranenia.view.ImageElement;
import com.cytatec.dranenia.view.TextDrawingElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.dranenia.handlers.PlaybackViewModel;
import app.editor.DrawingEditor;
import app.editor.SvgDrawingElement;
import app.ui.textpath.TextAlignment;
import rows.SettingsRowBinding;

/** The element settings panel, element animations and page transitions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElementSettingsTest {
    /**
     * The same bytes as EditorElementsTest.SVG. The file's black stroke lets the colour test show
     * that the picked colour replaces it.
     */
    static final byte[] SVG = ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\">"
            + "<path d=\"M1 1 L9 9\" stroke=\"black\"/></svg>").getBytes(StandardCharsets.UTF_8);

    /**
     * A 20×10 solid red PNG used as an image asset.
     */
    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        return out.toByteArray();
    }

    /** Taps the element on the board; returns the settings panel it opens. */
    static SettingsFragment tap(MainActivity activity, IDrawingElement element) {
        // Clicking the element selects it, which shows the settings panel on the board.
        element.getElement().performClick();
        AppDriver.idle();
        assertTrue("settings panel not shown", AppDriver.board(activity) instanceof SettingsFragment);
        return (SettingsFragment) AppDriver.board(activity);
    }

    /**
     * Reads the panel without tapping. It relies on an add or an earlier tap having already
     * selected an element.
     */
    static SettingsFragment panel(MainActivity activity) {
        assertTrue("settings panel not shown", AppDriver.board(activity) instanceof SettingsFragment);
        return (SettingsFragment) AppDriver.board(activity);
    }

    /** Taps a value row's label and answers its number dialog (DialogClickHandler 4 / 5). */
    static void typeValue(SettingsRowBinding row, String value) {
        // Tapping the value label opens a number dialog. idle lets it show before it is fetched.
        row.valueText.performClick();
        AppDriver.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edittxt_input_dialog)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** The edit-text button's dialog, answered with this text (DialogClickHandler 2). */
    static void editText(SettingsFragment panel, String text) {
        panel.binding.editTextButton.performClick();
        AppDriver.idle();
        // This dialog is the AppCompat AlertDialog, which ShadowAlertDialog does not track. It is
        // fetched as the latest Dialog and cast.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** Taps the named row of an animation list (its highlight view holds the click). */
    static void pick(RecyclerView list, String name) {
        AppDriver.layout(list);
        View row = AppDriver.findRowWithText(list, name);
        assertNotNull("no row " + name, row);
        // The click listener is on the row's highlight view, not on the row itself.
        row.findViewById(R.id.animation_item_highlight).performClick();
        AppDriver.idle();
    }

    /** On a text: the panel fills for it; alignment, colour, edit; back closes (font sheet: EditorElementsTest). */
    @Test
    public void textPanelOptions() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "P6Text", null);
        AppDriver.addText(activity, "Hello");
        DrawingEditor editor = AppDriver.editor(activity);
        TextDrawingElement text = (TextDrawingElement) editor.selectedElement;
        SettingsFragment panel = panel(activity);
        assertSame(text, panel.element);
        // A text shows the text options, and the flip button is INVISIBLE rather than GONE. The
        // size label shows the element's current size.
        assertEquals(View.VISIBLE, panel.binding.textOptionsLayout.getVisibility());
        assertEquals(View.INVISIBLE, panel.binding.flipButton.getVisibility());
        assertEquals(String.valueOf(text.getTextSize()), panel.binding.textSizeLayout.valueText.getText().toString());

        panel.binding.alignLeftButton.performClick();
        assertEquals(TextAlignment.Left, text.getTextAlignment());
        panel.binding.alignRightButton.performClick();
        assertEquals(TextAlignment.Right, text.getTextAlignment());

        pickColour(activity, panel, 3);
        assertNotEquals(Color.BLACK, text.getTextColor());
        // The picked colour is also kept in the editor's pendingIndex.
        assertEquals(text.getTextColor(), editor.pendingIndex);

        editText(panel, "World");
        assertEquals("World", text.getText());

        // Back from the panel deselects and returns to the tools board.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.board(activity) instanceof ToolsFragment);
    }

    /** Pause, duration, delay and text size rows, by step and by typed value. */
    @Test
    public void valueRows() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "P6Rows", null);
        AppDriver.addText(activity, "Hello");
        TextDrawingElement text = (TextDrawingElement) AppDriver.editor(activity).selectedElement;
        SettingsFragment panel = panel(activity);
        int size = text.getTextSize();
        panel.binding.textSizeLayout.plusButton.performClick();
        // The text size changes by 1 per step.
        assertEquals(size + 1, text.getTextSize());
        panel.binding.pauseDurationLayout.plusButton.performClick();
        // Pause starts at 0 and changes by 100 ms per step.
        assertEquals(100, text.getPauseDuration());
        panel.binding.startDelayLayout.plusButton.performClick();
        panel.binding.startDelayLayout.plusButton.performClick();
        // Two delay steps of 100 ms give 200 ms.
        assertEquals(200, text.getAnimationStartDelay());
        typeValue(panel.binding.animationDurationLayout, "7");
        // The typed value is in seconds: "7" becomes 7000 ms, and the label shows it as "07.0".
        assertEquals(7000, text.getAnimationDuration());
        assertEquals("07.0", panel.binding.animationDurationLayout.valueText.getText().toString());
        typeValue(panel.binding.textSizeLayout, "150");
        assertEquals(150, text.getTextSize());
        assertEquals("150", panel.binding.textSizeLayout.valueText.getText().toString());
    }

    /** Bounds: text size clamped to 20..300; a duration that is no number is 0; empty text stays. */
    @Test
    public void valueBounds() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "P6Bounds", null);
        AppDriver.addText(activity, "Hello");
        TextDrawingElement text = (TextDrawingElement) AppDriver.editor(activity).selectedElement;
        SettingsFragment panel = panel(activity);
        // 999 is above the limit and is set to the maximum of 300. A plus step at the maximum
        // leaves it at 300.
        typeValue(panel.binding.textSizeLayout, "999");
        assertEquals(300, text.getTextSize());
        panel.binding.textSizeLayout.plusButton.performClick();
        assertEquals(300, text.getTextSize());
        // 5 is below the limit and is raised to the minimum of 20. A minus step at the minimum
        // leaves it at 20.
        typeValue(panel.binding.textSizeLayout, "5");
        assertEquals(20, text.getTextSize());
        panel.binding.textSizeLayout.minusButton.performClick();
        assertEquals(20, text.getTextSize());
        // "big" is not a number. The size stays at 20, which is both its previous value and the
        // minimum.
        typeValue(panel.binding.textSizeLayout, "big");
        assertEquals(20, text.getTextSize());

        // The step sets the pause to 100 first, so the typed "x" visibly resets it to 0.
        panel.binding.pauseDurationLayout.plusButton.performClick();
        typeValue(panel.binding.pauseDurationLayout, "x");
        assertEquals(0, text.getPauseDuration());

        // Empty text is refused: both the wrapper and the stored model keep "Hello".
        editText(panel, "");
        assertEquals("Hello", text.getText());
        assertEquals("Hello", text.getDrawingElement().getText());
    }

    /** On an SVG and an image: raise/lower bounded, flip, duplicate, delete with undo. */
    @Test
    public void svgAndImageActions() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "P6Svg", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addAsset(activity, "shape.svg", SVG);
        AppDriver.addAsset(activity, "red.png", png());
        SvgDrawingElement svg = (SvgDrawingElement) editor.currentPage.elements.get(0);
        ImageElement image = (ImageElement) editor.currentPage.elements.get(1);

        // The image was added last, so it is the one selected, and the panel opens for it.
        SettingsFragment panel = panel(activity);
        assertSame(image, panel.element);
        // The colour button is GONE for an image and VISIBLE for an SVG. Text options are GONE for
        // both.
        assertEquals(View.GONE, panel.binding.colorButton.getVisibility());
        assertEquals(View.GONE, panel.binding.textOptionsLayout.getVisibility());
        // Mirrored and back: the stored element, which a reopened project reads, is no longer mirrored.
        panel.binding.flipButton.performClick();
        panel.binding.flipButton.performClick();
        // Flip is stored as 1 or -1. Two presses return it to 1.
        assertEquals(1, image.getDrawingElement().getFlip());

        panel = tap(activity, svg);
        assertSame(svg, panel.element);
        assertEquals(View.VISIBLE, panel.binding.colorButton.getVisibility());
        assertEquals(View.GONE, panel.binding.textOptionsLayout.getVisibility());
        // Elevation stays within minus and plus the element count (2).
        for (int i = 0; i < 3; i++) panel.binding.bringForwardButton.performClick();
        // Three raise steps stop at +2, and five lower steps from +2 stop at -2.
        assertEquals(2, svg.getElevation());
        for (int i = 0; i < 5; i++) panel.binding.sendBackwardButton.performClick();
        assertEquals(-2, svg.getElevation());
        panel.binding.flipButton.performClick();
        // Each press switches the flip between 1 and -1.
        assertEquals(-1, svg.getFlip());
        panel.binding.flipButton.performClick();
        assertEquals(1, svg.getFlip());
        // The picked colour is what the SVG shows at rest, not the file's own black.
        pickColour(activity, panel, 5);
        // More than 100 pixels are exactly the picked path colour, and none are the file's black.
        assertTrue(pixels(svg.getElement(), svg.getPathColor()) > 100);
        assertEquals(0, pixels(svg.getElement(), Color.BLACK));

        panel.binding.duplicateButton.performClick();
        AppDriver.idle();
        // The duplicate is added at the end of the list (index 2) and becomes the selected
        // element.
        assertEquals(3, editor.currentPage.elements.size());
        IDrawingElement copy = editor.currentPage.elements.get(2);
        assertSame(copy, editor.selectedElement);
        // The copy is offset 20 px right and 20 px down from the original.
        assertEquals(svg.getBounds().left + 20, copy.getBounds().left);
        assertEquals(svg.getBounds().top + 20, copy.getBounds().top);

        // The panel now belongs to the copy, so delete removes the copy.
        panel = panel(activity);
        panel.binding.deleteButton.performClick();
        AppDriver.idle();
        assertFalse(editor.currentPage.elements.contains(copy));
        // Delete removes the element from both the wrapper list and the page model's
        // m_drawingElements.
        assertFalse(editor.currentPage.page.m_drawingElements.contains(copy.getDrawingElement()));
        assertTrue(AppDriver.board(activity) instanceof ToolsFragment);
        // The undo snackbar's action is found by the Material snackbar_action id.
        View undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull("no undo snackbar", undo);
        undo.performClick();
        AppDriver.idle();
        // Undo puts back the same wrapper instance.
        assertTrue(editor.currentPage.elements.contains(copy));
    }

    /** The element animation screen sets the selected element's entrance and goes back. */
    @Test
    public void elementAnimation() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "P6Anim", null);
        AppDriver.addText(activity, "Hello");
        IDrawingElement text = AppDriver.editor(activity).selectedElement;
        panel(activity).binding.navigateButton.performClick();
        AppDriver.idle();
        ElementAnimationFragment screen = (ElementAnimationFragment) AppDriver.board(activity);
        // binding.b is the list of animations.
        RecyclerView list = (RecyclerView) screen.binding.b;
        pick(list, "Bounce");
        assertEquals("Bounce", text.getAnimationType());
        pick(list, "Default");
        // The row named "Default" stores the type "Default Animation".
        assertEquals("Default Animation", text.getAnimationType());
        pick(list, "Swing");
        ((View) screen.binding.i).performClick();
        AppDriver.idle();
        assertEquals("Swing", text.getAnimationType());
        assertEquals("Swing", text.getDrawingElement().getAnimationType());
        assertTrue(AppDriver.board(activity) instanceof SettingsFragment);
        // Back on the animation screen returns to the panel, and stays in the editor.
        panel(activity).binding.navigateButton.performClick();
        AppDriver.idle();
        // Back from the animation screen returns to the same element's panel instead of leaving
        // the editor.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertSame(text, panel(activity).element);
    }

    /** Page transitions on the current page, or on all pages (and new ones) when ticked. */
    @Test
    public void pageTransitions() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "P6Pages", null);
        DrawingEditor editor = AppDriver.editor(activity);
        // Tool 1 adds a page, giving 2 pages. The current page becomes the new one, so page 0
        // keeps "Fade Out".
        AppDriver.tapTool(activity, 1);
        assertEquals(2, editor.pages.size());
        // Tool 5 opens the page transition screen.
        AppDriver.tapTool(activity, 5);
        AnimationFragment screen = (AnimationFragment) AppDriver.board(activity);
        RecyclerView list = (RecyclerView) screen.binding.firstView;
        pick(list, "Zoom Out");
        assertEquals("Zoom Out", editor.currentPage.animationType);
        assertEquals("Fade Out", editor.pages.get(0).animationType);
        ((CheckBox) screen.binding.secondView).setChecked(true);
        pick(list, "Slide Up");
        ((View) screen.binding.thirdView).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.board(activity) instanceof ToolsFragment);
        for (app.editor.PageElementManager page : editor.pages) {
            assertEquals("Slide Up", page.animationType);
            assertEquals("Slide Up", page.page.getAnimationType());
        }
        // The editor's pageName also holds the chosen transition.
        assertEquals("Slide Up", editor.pageName);
        // A page added after the ticked pick also gets "Slide Up".
        AppDriver.tapTool(activity, 1);
        assertEquals("Slide Up", editor.currentPage.animationType);
    }

    /** What the panel sets is saved with the project, reloaded, and timed by playback. */
    @Test
    public void settingsSurviveReopening() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "P6Keep", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addText(activity, "Hello");
        SettingsFragment panel = panel(activity);
        // 42 is within 20..300. "5" is seconds and becomes 5000 ms.
        typeValue(panel.binding.textSizeLayout, "42");
        typeValue(panel.binding.animationDurationLayout, "5");
        // One pause step and one delay step give 100 ms each, and one raise step gives elevation
        // 1.
        panel.binding.pauseDurationLayout.plusButton.performClick();
        panel.binding.startDelayLayout.plusButton.performClick();
        panel.binding.alignLeftButton.performClick();
        panel.binding.bringForwardButton.performClick();
        pickColour(activity, panel, 2);
        int textColour = ((TextDrawingElement) editor.selectedElement).getTextColor();
        // The SVG becomes index 1 and the PNG index 2. The PNG is selected when the next lines
        // run.
        AppDriver.addAsset(activity, "shape.svg", SVG);
        AppDriver.addAsset(activity, "red.png", png());
        IDrawingElement image = editor.currentPage.elements.get(2);
        // The image is lowered to -1 and flipped to -1.
        panel(activity).binding.sendBackwardButton.performClick();
        panel(activity).binding.flipButton.performClick();
        SvgDrawingElement shape = (SvgDrawingElement) editor.currentPage.elements.get(1);
        panel = tap(activity, shape);
        // The SVG is flipped to -1 and given colour swatch 5, and the test records that colour.
        panel.binding.flipButton.performClick();
        int black = shape.getPathColor();
        pickColour(activity, panel, 5);
        int colour = shape.getPathColor();
        assertNotEquals(black, colour);
        panel.binding.navigateButton.performClick();
        AppDriver.idle();
        ElementAnimationFragment animations = (ElementAnimationFragment) AppDriver.board(activity);
        // "Zoom In" is set on the SVG and confirmed through binding.i.
        pick((RecyclerView) animations.binding.b, "Zoom In");
        ((View) animations.binding.i).performClick();
        AppDriver.idle();
        AppDriver.tapTool(activity, 5);
        AnimationFragment transitions = (AnimationFragment) AppDriver.board(activity);
        // "Explode" is set only on the current page, because the all-pages box is left unticked.
        pick((RecyclerView) transitions.binding.firstView, "Explode");
        ((View) transitions.binding.thirdView).performClick();
        AppDriver.idle();
        long played = play(activity);
        // Playback is at least the text's delay, duration and pause: 100 + 5000 + 100 = 5200 ms.
        assertTrue(played >= 100 + 5000 + 100);

        AppDriver.leaveEditor(activity);
        AppDriver.openProject(activity, "P6Keep");
        DrawingEditor reopened = AppDriver.editor(activity);
        // The reload is asynchronous. The test waits until currentPage exists and holds the three
        // elements.
        AppDriver.waitUntil("the reloaded page", () -> reopened.currentPage != null && reopened.currentPage.elements.size() == 3);
        TextDrawingElement text = (TextDrawingElement) reopened.currentPage.elements.get(0);
        assertEquals("Hello", text.getText());
        assertEquals(42, text.getTextSize());
        assertEquals(5000, text.getAnimationDuration());
        assertEquals(100, text.getPauseDuration());
        assertEquals(100, text.getAnimationStartDelay());
        assertEquals(TextAlignment.Left, text.getTextAlignment());
        assertEquals(1, text.getElevation());
        assertEquals(textColour, text.getTextColor());
        IDrawingElement image2 = reopened.currentPage.elements.get(2);
        assertEquals(-1, image2.getElevation());
        assertEquals(-1, image2.getFlip());
        SvgDrawingElement svg = (SvgDrawingElement) reopened.currentPage.elements.get(1);
        assertEquals(-1, svg.getFlip());
        assertEquals(colour, svg.getPathColor());
        assertEquals("Zoom In", svg.getAnimationType());
        assertEquals("Explode", reopened.currentPage.animationType);
        // The reopened project must give the same playback length as before it was saved.
        assertEquals(played, play(activity));
    }

    /** The tools' play option (ToolsClickListener 0); returns the playback length it sets. */
    static long play(MainActivity activity) {
        // Tool 0 starts playback. The length is read from the tools fragment's PlaybackViewModel.
        AppDriver.tapTool(activity, 0);
        ToolsFragment tools = (ToolsFragment) AppDriver.board(activity);
        PlaybackViewModel playback = (PlaybackViewModel) tools.editorViewModel.getValue();
        // The duration is read before stop, and stopping ends playback so later steps start from
        // rest.
        Object duration = playback.durationData.getValue();
        playback.stop();
        AppDriver.idle();
        return (Long) duration;
    }

    /** How many of the view's drawn pixels are exactly the colour. */
    static int pixels(View view, int colour) {
        // Draws the view at its current size, so the view must already be laid out. createBitmap
        // throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The match is on the exact ARGB value, so anti-aliased edge pixels in blended
                // shades are not counted.
                n += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    /** The panel's colour button → the colour picker → the preset at index tapped twice (chosen). */
    static void pickColour(MainActivity activity, SettingsFragment panel, int index) {
        panel.binding.colorButton.performClick();
        AppDriver.idle();
        // The picker is found by its fragment tag. Its swatches sit in a GridView inside the
        // dialog window.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        assertNotNull("colour picker not shown", picker);
        GridView grid = findGrid(picker.getDialog().getWindow().getDecorView());
        AppDriver.layout(grid);
        // index is a child position in the laid-out grid, so it only reaches swatches that have
        // been created as visible cells.
        View swatch = grid.getChildAt(index);
        clickDeep(swatch);
        clickDeep(swatch);
        AppDriver.idle();
    }

    /**
     * Searches depth-first in child order and returns the first GridView found, or null.
     */
    static GridView findGrid(View view) {
        if (view instanceof GridView) return (GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) return grid;
            }
        }
        return null;
    }

    /** Clicks the first view in this subtree that takes clicks. */
    static void clickDeep(View view) {
        // hasOnClickListeners checks only for an attached OnClickListener. A view without one is
        // passed over and its children are searched instead.
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickDeep(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
