/*
 * Robolectric tests that drive the editor's page strip and tools bar through AppDriver, each on
 * its own freshly created project. A test taps a numbered tool or a strip card, then checks three
 * things agree: the editor's in-memory pages, the drawing document's page list and the views that
 * are shown. Most tests then call reopen, which saves by leaving the editor and loads the project
 * again, and repeat the checks on the reloaded editor. findText, touch and drag build the view
 * searches and synthetic touch gestures the tests need, and these helpers keep no state between
 * calls.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.b_2;
import com.cytatec.dranenia.audio.AudioFragment;
import com.cytatec.dranenia.fragments.settings.AnimationFragment;
import com.cytatec.dranenia.fragments.tools.ToolsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.adapters.BoardAdapter;
import app.editor.DrawingEditor;
import app.editor.PageElementManager;

/** The editor's page strip and tools bar, each result saved and reopened. */
@RunWith(RobolectricTestRunner.class)
public class PageToolsTest {
    /**
     * JUnit runs this after every test in the class, whether it passed or failed.
     */
    @After
    public void unpaid() {
        b_2.clearPurchasesForTest();
    }

    // ---- helpers (the tools' views themselves are reached through AppDriver) ----

    private static ToolsFragment tools(MainActivity activity) {
        // Used to read the strip adapter's currentPage index, the page the strip marks as
        // selected.
        return AppDriver.backToTools(activity);
    }

    private static String textOf(PageElementManager page, int i) {
        // Reads the element's text from the page model, not from its view; i is the element's
        // position in the page's element list.
        return page.page.getElements().get(i).getText();
    }

    /** Leaves the editor (saving) and opens the project again; returns the reloaded editor. */
    private static DrawingEditor reopen(MainActivity activity, String name) {
        AppDriver.leaveEditor(activity);
        // The same name passed to createProject opens the saved copy of that project.
        AppDriver.openProject(activity, name);
        DrawingEditor editor = AppDriver.editor(activity);
        // Polls until the reloaded editor has at least one page and a current page, so callers can
        // index pages.get(0) straight away.
        AppDriver.waitUntil("the pages", () -> editor.pages.size() > 0 && editor.currentPage != null);
        return editor;
    }

    private static View findText(View view, String text) {
        // Depth-first search in child order that returns the first match, or null when nothing
        // matches; contentEquals compares the text as a CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and metaState is 0; the event is recycled after
        // dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Long-presses row `from` (or touches its handle) and drags it over row `to` in `steps` moves. */
    private static void drag(RecyclerView list, View start, int from, int to, boolean horizontal, int steps) {
        // getChildAt counts the laid-out children, not adapter positions, so from and to are
        // correct only while every row is on screen.
        View row = list.getChildAt(from);
        View target = list.getChildAt(to);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The list gets the DOWN first, so the MOVE and UP events that follow continue one
        // gesture.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        if (start == null) {
            row.performLongClick();
        } else {
            long now = SystemClock.uptimeMillis();
            // With a handle, the DOWN goes to the handle view at (1,1) in the handle's own
            // coordinates; without one, a long click starts the drag.
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
            start.dispatchTouchEvent(down);
            down.recycle();
        }
        // a quarter past the target's centre, as a finger that carries the card over it
        float dx = horizontal ? (target.getLeft() + target.getWidth() / 2f - x) * 1.25f : 0;
        // Example: a row centred at x=50 and a target centred at x=250 give dx = (250 - 50) * 1.25
        // = 250, so the finger ends at x=300, past the target's centre; the other axis stays at 0.
        float dy = horizontal ? 0 : (target.getTop() + target.getHeight() / 2f - y) * 1.25f;
        for (int i = 1; i <= steps; i++) {
            // Each MOVE is followed by a layout, so the list can swap rows before the next move;
            // with steps=2 the finger jumps halfway at once, which is the quick drag.
            touch(list, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
            AppDriver.layout(list);
        }
        touch(list, MotionEvent.ACTION_UP, x + dx, y + dy);
        // Lets posted work such as the adapter updates and the save finish before the test checks
        // the result.
        AppDriver.idle();
    }

    // ---- the jobs ----

    /** One card a page plus the add card; tap selects; dragging a card reorders the pages. */
    @Test
    public void stripSelectsAndDragReordersPagesAndTheOrderIsSaved() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Strip", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addText(activity, "first");
        AppDriver.tapTool(activity, 1);
        AppDriver.tapTool(activity, 1);
        RecyclerView strip = AppDriver.pageStrip(activity);
        // One text on the first page plus two taps on tool 1 give three pages; the fourth child is
        // the add card.
        assertEquals(4, strip.getChildCount());
        // Cards are numbered from 1, so the first card shows "1".
        assertEquals("1", ((TextView) findText(strip.getChildAt(0), "1")).getText().toString());
        // A quick drag that ends on the add card keeps the marked card on the current page.
        drag(strip, null, 0, 3, true, 2);
        assertEquals(editor.pages.indexOf(editor.currentPage), ((BoardAdapter) strip.getAdapter()).currentPage);

        // Tapping a card makes that page current and shows its layout.
        strip.getChildAt(0).performClick();
        AppDriver.idle();
        assertSame(editor.pages.get(0), editor.currentPage);
        assertEquals(View.VISIBLE, editor.pages.get(0).getPageLayout().getVisibility());

        PageElementManager first = editor.pages.get(0);
        // Moves page 0 to index 2. The same PageElementManager and its page model must end up at
        // index 2 in both the editor's list and the document.
        drag(AppDriver.pageStrip(activity), null, 0, 2, true, 10);
        assertSame(first, editor.pages.get(2));
        assertSame(first.page, editor.getDrawingDocument().getPages().get(2));

        // Before the drag the pages were [text, blank, blank]; afterwards they are [blank, blank,
        // text], which is the order the reload must keep.
        editor = reopen(activity, "Strip");
        assertEquals(3, editor.pages.size());
        assertEquals(0, editor.pages.get(0).elements.size());
        assertEquals("first", textOf(editor.pages.get(2), 0));

        // Dragging another page across the current one keeps the current page's card marked.
        AppDriver.pageStrip(activity).getChildAt(2).performClick();
        AppDriver.idle();
        // Page 2 was selected just before, so this drag moves another page across the current one,
        // and the adapter's marked index must follow the current page to its new place.
        drag(AppDriver.pageStrip(activity), null, 0, 2, true, 10);
        BoardAdapter cards = (BoardAdapter) AppDriver.pageStrip(activity).getAdapter();
        assertEquals(editor.pages.indexOf(editor.currentPage), cards.currentPage);
    }

    /** Add puts a blank page after the current one and selects it; saved. */
    @Test
    public void addPutsABlankPageAfterTheCurrent() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Add", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addText(activity, "one");
        AppDriver.tapTool(activity, 1);
        // Tool 1 adds a page and makes it current, so after two taps the current page is the last
        // one, at index 2.
        AppDriver.tapTool(activity, 1);
        assertEquals(3, editor.pages.size());
        assertSame(editor.pages.get(2), editor.currentPage);
        assertEquals(2, tools(activity).pageAdapter.currentPage);
        AppDriver.pageStrip(activity).getChildAt(0).performClick();
        AppDriver.idle();
        // Page 0 is current here, so the new page goes in at index 1, between the first page and
        // the old second page, not at the end.
        AppDriver.tapTool(activity, 1);
        assertEquals(4, editor.pages.size());
        assertSame(editor.pages.get(1), editor.currentPage);
        assertEquals(0, editor.currentPage.elements.size());
        assertEquals(4, editor.getDrawingDocument().getPages().size());
        // Only the new page shows: the page it was added after is hidden.
        for (PageElementManager page : editor.pages) {
            assertEquals(page == editor.currentPage, page.getPageLayout().getVisibility() == View.VISIBLE);
        }

        // The text added to the first page must still be on page 0 after saving four pages.
        editor = reopen(activity, "Add");
        assertEquals(4, editor.pages.size());
        assertEquals("one", textOf(editor.pages.get(0), 0));
    }

    /** A free user adds through the ad gate and stops at 10 pages (toast, purchase sheet). */
    @Test
    public void freeUserStopsAtTenPagesAndIsOfferedThePurchase() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Ten", null);
        DrawingEditor editor = AppDriver.editor(activity);
        // under the cap the add card goes through the ad (the stand-in completes) to a last page
        AppDriver.pageStrip(activity).getChildAt(1).findViewById(R.id.add_page_button).performClick();
        AppDriver.idle();
        assertEquals(2, editor.pages.size());
        assertSame(editor.pages.get(1), editor.currentPage);
        assertEquals(1, tools(activity).pageAdapter.currentPage);
        // The add card made two pages; eight more taps on tool 1 make ten, the cap.
        for (int i = 0; i < 8; i++) {
            AppDriver.tapTool(activity, 1);
        }
        assertEquals(10, editor.pages.size());
        // The eleventh add is refused: the page count stays at 10, a toast is shown and navigation
        // moves to the billing screen.
        AppDriver.tapTool(activity, 1);
        assertEquals(10, editor.pages.size());
        assertEquals("You have reached the maximum number of pages", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.billingFragment, AppDriver.nav(activity).getCurrentDestination().getId());
        // Returns from the billing screen to the editor so the strip can be used again.
        AppDriver.nav(activity).popBackStack();
        AppDriver.idle();

        // the strip's add card follows the same rule
        RecyclerView strip = AppDriver.pageStrip(activity);
        ShadowToast.reset();
        // The add card is always the last child of the strip.
        strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.add_page_button).performClick();
        AppDriver.idle();
        assertEquals(10, editor.pages.size());
        assertEquals("You have reached the maximum number of pages", ShadowToast.getTextOfLatestToast());
    }

    /** A purchased user adds past 10 pages. */
    @Test
    public void paidUserHasNoPageCap() {
        // The purchase is granted before the activity starts.
        b_2.grantPurchaseForTest("dranenia_remove_ads");
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Paid", null);
        DrawingEditor editor = AppDriver.editor(activity);
        // Eleven adds on top of the first page give 12 pages, two past the free cap of 10.
        for (int i = 0; i < 11; i++) {
            AppDriver.tapTool(activity, 1);
        }
        assertEquals(12, editor.pages.size());
    }

    /** Insert copy puts a copy of the current page after it, its elements' files copied. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void insertCopyDuplicatesTheCurrentPageAfterIt() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Copy", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addText(activity, "copied");
        AppDriver.addAsset(activity, "shape.svg", EditorElementsTest.SVG);
        // Tool 2 inserts a copy of the current page, which holds a text element and an SVG
        // element.
        AppDriver.tapTool(activity, 2);
        // Waits until the copy exists and holds both elements.
        AppDriver.waitUntil("the copy", () -> editor.pages.size() == 2 && editor.pages.get(1).elements.size() == 2);
        PageElementManager copy = editor.pages.get(1);
        assertSame(copy, editor.currentPage);
        // The copy has its own element objects, not the original page's.
        assertNotSame(editor.pages.get(0).page.getElements().get(0), copy.page.getElements().get(0));
        assertEquals("copied", textOf(copy, 0));
        String svg = editor.pages.get(0).page.getElements().get(1).getContentPath();
        String svgCopy = copy.page.getElements().get(1).getContentPath();
        assertNotEquals(svg, svgCopy);
        // The SVG gets a new content path, and that path names a non-empty file under the editor's
        // storage directory, so each page has its own copy of the file.
        assertTrue(new File(editor.storageDir, svgCopy).length() > 0);
        assertEquals(2, editor.getDrawingDocument().getPages().size());

        DrawingEditor reopened = reopen(activity, "Copy");
        assertEquals(2, reopened.pages.size());
        assertEquals("copied", textOf(reopened.pages.get(1), 0));
        // The copy's own path is what is saved and loaded.
        assertEquals(svgCopy, reopened.pages.get(1).page.getElements().get(1).getContentPath());
    }

    /** Delete removes the current page, undo puts it back; the last page is kept. */
    @Test
    public void deleteWithUndoAndTheLastPageIsKept() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Delete", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.tapTool(activity, 1);
        // The text goes on the page just added, at index 1, which is then deleted by tool 3.
        AppDriver.addText(activity, "second");
        PageElementManager second = editor.currentPage;
        AppDriver.tapTool(activity, 3);
        assertEquals(1, editor.pages.size());
        assertEquals(1, editor.getDrawingDocument().getPages().size());
        View root = activity.getWindow().getDecorView();
        // The delete notice and its Undo button are found by their text anywhere in the window.
        assertNotNull(findText(root, "Page deleted"));
        findText(root, "Undo").performClick();
        AppDriver.idle();
        assertEquals(2, editor.pages.size());
        // Undo restores the same objects at the same index, in the editor and in the document.
        assertSame(second, editor.pages.get(1));
        assertSame(second.page, editor.getDrawingDocument().getPages().get(1));

        AppDriver.tapTool(activity, 3);
        // The first tap deletes the restored page; the second finds one page left, refuses and
        // shows a toast.
        AppDriver.tapTool(activity, 3);
        assertEquals(1, editor.pages.size());
        assertEquals("At least one page must present in movie", ShadowToast.getTextOfLatestToast());

        editor = reopen(activity, "Delete");
        assertEquals(1, editor.pages.size());
        // The remaining page is the first, empty page.
        assertEquals(0, editor.pages.get(0).elements.size());
    }

    /** The arrange dialog lists the page's elements; dragging a row restacks them. */
    @Test
    public void arrangeDialogReordersTheElements() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Arrange", null);
        DrawingEditor editor = AppDriver.editor(activity);
        AppDriver.addText(activity, "bottom");
        AppDriver.addText(activity, "top");
        // Tool 4 opens the arrange dialog for the current page's elements.
        AppDriver.tapTool(activity, 4);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Arrange Element"));
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // The list has no children until it is laid out.
        AppDriver.layout(list);
        assertEquals(2, list.getChildCount());
        View handle = list.getChildAt(0).findViewById(R.id.imageButton_drag_handle);
        // Drags the first row's handle down onto the second row, vertically and in ten steps.
        drag(list, handle, 0, 1, false, 10);
        PageElementManager page = editor.currentPage;
        assertEquals("top", textOf(page, 0));
        assertEquals("bottom", textOf(page, 1));
        // The stacking in the page layout follows the new element order, so the element at index 1
        // is drawn on top.
        assertSame(page.elements.get(1).getElement(), page.getPageLayout().getChildAt(1));
        dialog.dismiss();

        editor = reopen(activity, "Arrange");
        assertEquals("top", textOf(editor.pages.get(0), 0));
        assertEquals("bottom", textOf(editor.pages.get(0), 1));
    }

    /** The page colour from the colour picker shows on the page and is saved. */
    @Test
    public void pageColourIsShownAndSaved() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Colour", null);
        DrawingEditor editor = AppDriver.editor(activity);
        // Tool 7 opens the colour picker.
        AppDriver.tapTool(activity, 7);
        M1.l_2 picker = (M1.l_2) AppDriver.findFragment(activity.getSupportFragmentManager(), M1.l_2.class);
        assertNotNull("colour picker not shown", picker);
        // The picked colour is applied only when the dialog's positive button is clicked.
        picker.onColorChanged(0xFF3366CC);
        ((androidx.appcompat.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // The page layout shows the colour as a ColorDrawable background.
        assertEquals(0xFF3366CC, ((ColorDrawable) editor.currentPage.getPageLayout().getBackground()).getColor());

        editor = reopen(activity, "Colour");
        // After reloading, the colour is in the page model and on the layout's background.
        assertEquals(0xFF3366CC, editor.pages.get(0).page.getPageColor());
        assertEquals(0xFF3366CC, ((ColorDrawable) editor.pages.get(0).getPageLayout().getBackground()).getColor());
    }

    /** Options 5 and 6 open the page transitions and the audio timeline under the board; Back closes them. */
    @Test
    public void transitionAndAudioOptionsOpenTheirPanels() {
        MainActivity activity = AppDriver.start();
        AppDriver.createProject(activity, "Panels", null);
        // Tool 5 opens the page transitions in place of the tools.
        AppDriver.tapTool(activity, 5);
        assertTrue(AppDriver.board(activity) instanceof AnimationFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.board(activity) instanceof ToolsFragment);
        // Tool 6 opens the audio timeline the same way.
        AppDriver.tapTool(activity, 6);
        assertTrue(AppDriver.board(activity) instanceof AudioFragment);
        // Back on a tool screen returns to the tools, in the editor.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.board(activity) instanceof ToolsFragment);
    }
}
