/*
 * Robolectric tests that drive the running MainActivity through AppDriver to add each kind of
 * element to the editor: text, a cropped JPEG, and PNG, SVG and Lottie files from the asset sheet
 * and its group tabs. They then check selection, dragging, the hand choice, and saving and
 * reloading. The @Before method builds a fresh activity for each test, and each test creates its
 * own project. Results are read from the DrawingEditor's current page element list, which holds
 * elements in the order they were added. The helpers stand in for a user: menu picks a
 * bottom-navigation item, addJpeg answers the picker and the crop dialog, tap and the raw
 * MotionEvent runs act as a finger, and pickHand works the hand dialog; AppDriver.idle and
 * waitUntil let queued work finish before anything is asserted.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.cytatec.doodlify.model.DrawingElement;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.cytatec.dranenia.fragments.settings.SettingsFragment;
import com.cytatec.dranenia.fragments.tools.ToolsFragment;
import com.cytatec.dranenia.view.AnimationElement;
import com.cytatec.dranenia.view.IDrawingElement;
import com.cytatec.dranenia.view.ImageElement;
import com.cytatec.dranenia.view.TextDrawingElement;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import animation.updates.DoodleAssets;
import app.editor.DrawingEditor;
import app.editor.SvgDrawingElement;

/** Editor: text, images, SVG and Lottie clip art, the hand, selection, and every kind saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorElementsTest {
    /**
     * A 10×10 SVG with one black stroked path. It is added as an asset and later compared byte for
     * byte with the copy stored in the project.
     */
    static final byte[] SVG = ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"10\" height=\"10\">"
            + "<path d=\"M1 1 L9 9\" stroke=\"black\"/></svg>").getBytes(StandardCharsets.UTF_8);
    /**
     * A small Lottie JSON with a single solid layer. The asset sheet turns a file with this .json
     * name into an AnimationElement.
     */
    static final byte[] LOTTIE = ("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":"
            + "[{\"ty\":1,\"ind\":1,\"ip\":0,\"op\":30,\"st\":0,\"sc\":\"#ff0000\",\"sw\":100,\"sh\":100,\"ks\":{}}]}")
            .getBytes(StandardCharsets.UTF_8);

    /**
     * The activity built in start(). Every helper and test acts on this instance.
     */
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // The cropper asks OpenGL for the largest texture; the JVM host has no GL, so the test
        // gives it the cropper's own fallback size.
        java.lang.reflect.Field maxTexture = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        // The field is private, so reflection must open it. setInt can take a null receiver
        // because the field is static.
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 2048);
        // The texture size is set first, so it is already in place when any crop view is created
        // during the test.
        activity = AppDriver.start();
    }

    /**
     * Encodes a 20×10 solid red bitmap in the given format. For PNG the quality of 90 has no
     * effect, because PNG is lossless.
     */
    static byte[] image(Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }

    /**
     * Always returns to the tools board first, because the bottom navigation belongs to
     * ToolsFragment's binding. Selecting an item id fires the same listener a tap would, and idle
     * lets the dialog or sheet it opens come up.
     */
    ToolsFragment menu(int item) {
        ToolsFragment tools = AppDriver.backToTools(activity);
        ((BottomNavigationView) tools.binding.bottomNavigation).setSelectedItemId(item);
        AppDriver.idle();
        return tools;
    }

    /** Image → "pick" → the picker answers with a JPEG → the crop dialog → Ok. */
    void addJpeg() throws Exception {
        DrawingEditor editor = AppDriver.editor(activity);
        // The count before the add lets the final wait detect exactly one new element.
        int before = editor.currentPage.elements.size();
        menu(R.id.menu_add_image);
        // Chooses "pick" in the dialog opened by the Image item. This starts a document picker
        // that the shadow records instead of launching.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_option_pick).performClick();
        AppDriver.idle();
        // Registers jpg → image/jpeg in Robolectric's MimeTypeMap, so FileProvider reports a JPEG
        // type for the photo.jpg URI it builds below.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File file = new File(activity.getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), image(Bitmap.CompressFormat.JPEG));
        ShadowActivity shadow = shadowOf(activity);
        // Reads back the pending picker request, so it can be answered as if a file had been
        // chosen.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        // Delivers RESULT_OK with a content URI for the cached JPEG under the app's provider
        // authority. The app then opens the crop dialog.
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(activity, "com.cytatec.dranenia.provider", file)));
        AlertDialog crop = ShadowAlertDialog.getLatestAlertDialog();
        CropImageView cropView = crop.findViewById(R.id.crop_image_view);
        // The crop view loads the image asynchronously, and getCroppedImage stays null until it
        // has. Waiting for a non-null result makes sure Ok has something to crop.
        AppDriver.waitUntil("the image in the crop view", () -> cropView.getCroppedImage() != null);
        crop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The element appears only after the cropped file is written, so the test waits on the
        // element count instead of a single idle.
        AppDriver.waitUntil("the image element", () -> editor.currentPage.elements.size() == before + 1);
    }

    /**
     * A DOWN and an UP at the same point that share the down time t, so the view sees one gesture
     * with no movement. The idle afterwards lets any fragment change it triggers complete.
     */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    /** The menu's Text adds a text, selected; the next text takes the font and size chosen. */
    @Test
    public void textTakesTheChosenFontAndSize() {
        AppDriver.createProject(activity, "Texts", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addText(activity, "Hello");
        TextDrawingElement first = (TextDrawingElement) editor.currentPage.elements.get(0);
        assertEquals("Hello", first.getText());
        assertSame(first, editor.selectedElement);
        // Counts exactly black pixels in the drawn view. A positive count shows the new text is
        // drawn in black when not animating.
        assertTrue("new text blank at rest", ElementSettingsTest.pixels(first.getElement(), Color.BLACK) > 0);
        SettingsFragment panel = (SettingsFragment) AppDriver.board(activity);
        int size = first.getTextSize();
        // The size step makes the current size differ from the starting one, so the later check
        // shows a change.
        panel.settingsController.plusButton.performClick();
        panel.binding.fontTextView.performClick();
        AppDriver.idle();
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.options_recyclerview);
        // The dialog's RecyclerView has no rows until it is laid out, and getChildAt would return
        // null without this.
        AppDriver.layout(fonts);
        fonts.getChildAt(2).performClick();
        AppDriver.idle();
        int font = first.getTypeFaceResource();
        // A resource of 0 would mean no font was set. The size must be above the starting value
        // because of the plus step.
        assertTrue(font != 0 && first.getTextSize() > size);

        AppDriver.addText(activity, "World");
        TextDrawingElement second = (TextDrawingElement) editor.currentPage.elements.get(1);
        assertEquals("World", second.getText());
        // The second text is created after the changes, so it must inherit the font resource and
        // the size picked for the first.
        assertEquals(font, second.getTypeFaceResource());
        assertNotNull(second.getTextTypeFace());
        assertEquals(first.getTextSize(), second.getTextSize());
        assertSame(second, editor.selectedElement);
    }

    /** A JPEG goes through the crop dialog and lands as <uuid>.png in the project, selected. */
    @Test
    public void jpegIsCroppedIntoAPngElement() throws Exception {
        AppDriver.createProject(activity, "Photo", null);
        addJpeg();
        DrawingEditor editor = AppDriver.editor(activity);
        ImageElement image = (ImageElement) editor.currentPage.elements.get(0);
        assertSame(image, editor.selectedElement);
        String path = image.getDrawingElement().getContentPath();
        // The stored path is relative and starts with a slash. It is a 36-character name of hex
        // digits and dashes ending in .png, so the cropped JPEG is stored as a PNG.
        assertTrue(path, path.matches("/[0-9a-f-]{36}\\.png"));
        // Resolving the path against storageDir must find a real file in the project folder.
        assertTrue(new File(editor.storageDir, path).isFile());
    }

    /** The asset sheet's own files: PNG → image, SVG → SVG, JSON → Lottie; copied, selected, sheet closed. */
    @Test
    public void assetSheetAddsPngSvgAndLottie() throws Exception {
        AppDriver.createProject(activity, "Assets", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addAsset(activity, "art.png", image(Bitmap.CompressFormat.PNG));
        AppDriver.addAsset(activity, "art.svg", SVG);
        AppDriver.addAsset(activity, "anim.json", LOTTIE);
        // Indexes 0, 1 and 2 match the order of the three addAsset calls.
        List<IDrawingElement> elements = editor.currentPage.elements;
        assertTrue(elements.get(0) instanceof ImageElement);
        assertTrue(elements.get(1) instanceof SvgDrawingElement);
        assertTrue(elements.get(2) instanceof AnimationElement);
        assertSame(elements.get(2), editor.selectedElement);
        // Adding an asset must also close the gallery sheet.
        assertNull("asset sheet still open", AppDriver.findFragment(activity.getSupportFragmentManager(), app.ui.GalleryFragment.class));
        String[] kinds = {".png", ".svg", ".json"};
        for (int i = 0; i < 3; i++) {
            String path = elements.get(i).getDrawingElement().getContentPath();
            assertTrue(path, path.endsWith(kinds[i]));
            assertTrue(new File(editor.storageDir, path).isFile());
        }
        // The SVG is copied into the project unchanged.
        assertTrue(java.util.Arrays.equals(SVG, Files.readAllBytes(new File(editor.storageDir, elements.get(1).getDrawingElement().getContentPath()).toPath())));
    }

    /** The sheet's other tabs are the asset groups of R.array.asset_groups; a tap adds the file. */
    @Test
    public void assetTabsAddTheirFiles() {
        AppDriver.createProject(activity, "Groups", null);
        DrawingEditor editor = AppDriver.editor(activity);
        String[] groups = activity.getResources().getStringArray(R.array.asset_groups);
        // Tab 0 is the sheet's own files, so group i is at tab i and the tab count is
        // groups.length + 1. The sheet is reopened on every pass because adding an asset closes
        // it.
        for (int tab = 1; tab <= groups.length; tab++) {
            menu(R.id.menu_add_asset);
            com.cytatec.dranenia.fragments.asset.AssetFragment sheet =
                    AppDriver.findFragment(activity.getSupportFragmentManager(), com.cytatec.dranenia.fragments.asset.AssetFragment.class);
            com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) sheet.binding.i;
            assertEquals(groups.length + 1, tabs.getTabCount());
            assertEquals(groups[tab - 1], String.valueOf(tabs.getTabAt(tab).getText()));
            tabs.getTabAt(tab).select();
            AppDriver.layout(sheet.requireView());
            app.ui.AssetListFragment group = null;
            for (androidx.fragment.app.Fragment f : sheet.getChildFragmentManager().getFragments()) {
                // Group pages are told apart by the "section_number" argument, which holds the
                // group name. A page that is not shown leaves group null and fails the next
                // assertion.
                if (f instanceof app.ui.AssetListFragment && groups[tab - 1].equals(f.requireArguments().getString("section_number"))) {
                    group = (app.ui.AssetListFragment) f;
                }
            }
            assertNotNull("tab " + groups[tab - 1] + " not shown", group);
            RecyclerView grid = (RecyclerView) group.requireView();
            // Lays out the grid so its first cell exists before the Glide wait and the click.
            AppDriver.layout(grid);
            if ("Shapes".equals(groups[tab - 1])) {
                // its .svg shows through Glide as a picture (decoded by the app's SvgModule)
                android.widget.ImageView thumb = grid.getChildAt(0).findViewById(R.id.imageView);
                AppDriver.waitUntil("the svg thumbnail", () -> thumb.getDrawable() instanceof android.graphics.drawable.PictureDrawable);
            }
            int before = editor.currentPage.elements.size();
            grid.getChildAt(0).performClick();
            // The add is asynchronous, so the test waits until the element count grows by one.
            AppDriver.waitUntil("the asset element", () -> editor.currentPage.elements.size() == before + 1);
        }
        // After the loop, the first group's first item was added as an SVG and the second group's
        // as an animation.
        assertTrue(editor.currentPage.elements.get(0) instanceof SvgDrawingElement);
        assertTrue(editor.currentPage.elements.get(1) instanceof AnimationElement);
    }

    /** A tap selects (frame, panel, board zoom off), a drag moves, a tap on the board clears. */
    @Test
    public void selectMoveAndDeselect() throws Exception {
        AppDriver.createProject(activity, "Select", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addAsset(activity, "art.png", image(Bitmap.CompressFormat.PNG));
        AppDriver.addText(activity, "Tap");
        IDrawingElement image = editor.currentPage.elements.get(0);
        View view = image.getElement();
        // An element that is not selected has no background. The selection frame is drawn as its
        // background, which the next assertions depend on.
        assertNull(view.getBackground());
        view.performClick();
        AppDriver.idle();
        assertSame(image, editor.selectedElement);
        assertNotNull(view.getBackground());
        // Selecting an element replaces the tools board with the settings panel.
        assertTrue(AppDriver.board(activity) instanceof SettingsFragment);
        DraneniaFragment screen = AppDriver.current(activity, DraneniaFragment.class);

        Rect before = image.getDrawingElement().getElementSize();
        long t = SystemClock.uptimeMillis();
        // The drag runs DOWN at (10,10), MOVE to (40,30), then UP, which is a shift of 30 px right
        // and 20 px down. The element's stored rectangle must therefore move by (+30, +20).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 40, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, 40, 30, 0));
        Rect after = image.getDrawingElement().getElementSize();
        assertEquals(before.left + 30, after.left);
        assertEquals(before.top + 20, after.top);

        // A tap at (1,1) on the board itself, not on the element, clears the selection. This
        // removes the frame and brings back the tools board.
        tap(screen.binding.boardView, 1, 1);
        assertNull(view.getBackground());
        assertTrue(AppDriver.board(activity) instanceof ToolsFragment);
    }

    /** The hand picker sets the editor's hand, the reveals draw it, 'nohand' draws none. */
    @Test
    public void pickedHandIsTheRevealHand() throws Exception {
        AppDriver.createProject(activity, "Hands", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addAsset(activity, "art.png", image(Bitmap.CompressFormat.PNG));
        AppDriver.addText(activity, "Hand");
        ImageElement image = (ImageElement) editor.currentPage.elements.get(0);
        TextDrawingElement text = (TextDrawingElement) editor.currentPage.elements.get(1);
        // Before any pick, the activity already holds a default hand bitmap.
        Bitmap defaultHand = activity.getPreviewBitmap();
        assertNotNull(defaultHand);

        // The key set's iteration order is used as the grid's adapter position. pickHand("pencil")
        // therefore relies on the dialog listing hands in the same order as handDrawables.
        List<String> names = new ArrayList<>(DoodleAssets.handDrawables.keySet());
        pickHand(names.indexOf("pencil"));
        assertEquals("pencil", editor.handStyle);
        assertEquals("pencil", editor.getDrawingDocument().getHandResource());
        Bitmap pencil = activity.getPreviewBitmap();
        // Picking a hand swaps in a new bitmap. The same instance is then shared by the activity
        // and by every reveal element.
        assertNotSame(defaultHand, pencil);
        assertSame(pencil, image.getImageResource());
        assertSame(pencil, text.getImageResource());

        pickHand(names.indexOf("nohand"));
        // "nohand" clears the bitmap everywhere, so reveals draw no hand.
        assertNull(activity.getPreviewBitmap());
        assertNull(image.getImageResource());
    }

    void pickHand(int index) {
        menu(R.id.menu_pick_hand);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's list has no id to look up, so it is found by searching the window's views.
        RecyclerView grid = findRecycler(dialog.getWindow().getDecorView());
        AppDriver.layout(grid);
        // A far position is not bound until the list scrolls and lays out again.
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        grid.getLayoutManager().scrollToPosition(index);
        AppDriver.layout(grid);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppDriver.idle();
        // A pick must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null if the
     * tree has none.
     */
    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every kind is saved with its file, place and timing, and comes back on reopening. */
    @Test
    public void everyKindComesBackOnReopening() throws Exception {
        AppDriver.createProject(activity, "Kinds", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addText(activity, "First");
        addJpeg();
        AppDriver.addAsset(activity, "art.png", image(Bitmap.CompressFormat.PNG));
        AppDriver.addAsset(activity, "art.svg", SVG);
        AppDriver.addAsset(activity, "anim.json", LOTTIE);
        AppDriver.addText(activity, "Second");
        // A copy of the list is kept, because reopening builds a new editor and page. The old
        // wrappers keep their values for comparison.
        List<IDrawingElement> saved = new ArrayList<>(editor.currentPage.elements);
        // Two texts, the cropped JPEG, and the PNG, SVG and Lottie assets make 6.
        assertEquals(6, saved.size());
        // Index 2 is the PNG asset, after the first text and the JPEG.
        View moved = saved.get(2).getElement();
        Rect start = new Rect(saved.get(2).getDrawingElement().getElementSize());
        // The click selects the PNG first, so the following drag moves it.
        moved.performClick();
        long t = SystemClock.uptimeMillis();
        // DOWN at (0,0) then MOVE and UP at (25,35) give a shift of (+25, +35), which is checked
        // after reopening.
        moved.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        moved.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 25, 35, 0));
        moved.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, 25, 35, 0));
        // Index 3 is the SVG. Its duration is set directly so that a non-default value is saved.
        saved.get(3).setAnimationDuration(4321);
        AppDriver.backToTools(activity);
        AppDriver.leaveEditor(activity);

        AppDriver.openProject(activity, "Kinds");
        DrawingEditor reopened = AppDriver.editor(activity);
        // The reloaded page arrives asynchronously. currentPage can be null and the list can be
        // short until the load finishes.
        AppDriver.waitUntil("the elements", () -> reopened.currentPage != null && reopened.currentPage.elements.size() == 6);
        for (int i = 0; i < 6; i++) {
            IDrawingElement was = saved.get(i);
            IDrawingElement is = reopened.currentPage.elements.get(i);
            DrawingElement model = is.getDrawingElement();
            // For each element, the class, the stored rectangle, the duration and the start delay
            // must survive the reload.
            assertEquals(was.getClass(), is.getClass());
            assertEquals(was.getDrawingElement().getElementSize(), model.getElementSize());
            assertEquals(was.getAnimationDuration(), is.getAnimationDuration());
            assertEquals(was.getAnimationStartDelay(), is.getAnimationStartDelay());
            if (is instanceof TextDrawingElement) {
                assertEquals(((TextDrawingElement) was).getText(), ((TextDrawingElement) is).getText());
            } else {
                // Every element except text keeps its content file in the reopened project's
                // storage folder.
                assertTrue(new File(reopened.storageDir, model.getContentPath()).isFile());
            }
        }
        assertEquals(4321, reopened.currentPage.elements.get(3).getAnimationDuration());
        Rect movedTo = reopened.currentPage.elements.get(2).getDrawingElement().getElementSize();
        assertEquals(start.left + 25, movedTo.left);
        assertEquals(start.top + 35, movedTo.top);
    }
}
