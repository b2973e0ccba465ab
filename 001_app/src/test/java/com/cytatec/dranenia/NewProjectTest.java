/*
 * Tests creating projects through the new-project sheet and saving them when the editor is left,
 * driven by AppDriver helpers under Robolectric. The first test creates one project and checks the
 * blank editor and the files written on leaving. It then creates a second project with another
 * size, reopens the first from disk, and makes its document path unwritable to get the
 * save-failure toast. The second test checks that Continue is disabled for an empty name and that
 * names with spaces or an existing directory are refused while the sheet stays open.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.cytatec.dranenia.fragments.create.MovieCreateFragment;
import com.cytatec.doodlify.model.DrawingDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.editor.DrawingEditor;

/** New project: name, canvas size, blank editor, saved when left, listed and reopened. */
@RunWith(RobolectricTestRunner.class)
public class NewProjectTest {
    /** movieCreateFragment, the new-project sheet's destination. */
    private static final int SHEET = R.id.movieCreateFragment;

    @Test
    public void createsSavesListsAndReopensTwoProjects() {
        MainActivity activity = AppDriver.start();
        MovieCreateFragment sheet = AppDriver.openCreateSheet(activity);
        // This shows the sheet's default size preset before any choice is made.
        assertEquals("YouTube (1080p)", ((TextView) sheet.binding.sizeText).getText().toString());
        // The chosen 720p preset should give the 720x1280 page checked below.
        AppDriver.pickSize(activity, sheet, "TikTok (720p)");
        assertEquals("TikTok (720p)", ((TextView) sheet.binding.sizeText).getText().toString());
        AppDriver.typeName(sheet, "Alpha");
        AppDriver.pressContinue(sheet);
        // The editor exists only after navigation completes, so the test polls for it.
        AppDriver.waitUntil("the editor", () -> AppDriver.editor(activity) != null);

        DrawingEditor editor = AppDriver.editor(activity);
        assertEquals(1, editor.pages.size());
        // Both the editor's pages and the document's pages must start with exactly one page.
        assertEquals(1, editor.drawingDocument.m_pages.size());
        assertEquals(720f, editor.drawingDocument.getPageSize().width(), 0f);
        assertEquals(1280f, editor.drawingDocument.getPageSize().height(), 0f);
        assertEquals(Color.WHITE, editor.drawingDocument.mBoardColor);
        // Leaving the editor is what saves, so the thumbnail and JSON document are checked only
        // after this call.
        AppDriver.leaveEditor(activity);

        File alpha = AppDriver.projectDir(activity, "Alpha");
        assertTrue(new File(alpha, "thumbnail.png").length() > 0);
        DrawingDocument saved = DrawingDocument.LoadDrawingBoard(new File(alpha, "dranenia_document_parent.json"));
        assertNotNull(saved);
        assertEquals(1, saved.m_pages.size());
        assertEquals(1280f, saved.getPageSize().height(), 0f);

        AppDriver.createProject(activity, "Beta", "Tumblr (4x3)");
        // The other preset gives a 404-high page, so each project keeps its own chosen size.
        assertEquals(404f, AppDriver.editor(activity).drawingDocument.getPageSize().height(), 0f);
        AppDriver.leaveEditor(activity);
        assertNotNull(AppDriver.findRowWithText(AppDriver.projectGrid(activity), "Beta"));

        // Reopened from disk: Alpha's own size, not the preset chosen last.
        AppDriver.openProject(activity, "Alpha");
        DrawingEditor reopened = AppDriver.editor(activity);
        assertEquals(1, reopened.pages.size());
        assertEquals(720f, reopened.pageSize.getWidth(), 0f);
        assertEquals(1280f, reopened.pageSize.getHeight(), 0f);
        assertEquals(alpha.getAbsoluteFile(), reopened.storageDir.getAbsoluteFile());

        // A document that can't be written is not reported as saved.
        File document = new File(alpha, "dranenia_document_parent.json");
        // Replacing the JSON file with a directory of the same name makes the next write fail.
        assertTrue(document.delete() && document.mkdir());
        AppDriver.leaveEditor(activity);
        assertEquals("Project could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectsNamesWithSpacesTakenOrEmpty() {
        MainActivity activity = AppDriver.start();
        // An existing directory of that name is enough for the name to count as taken.
        assertTrue(AppDriver.projectDir(activity, "Taken").mkdirs());
        MovieCreateFragment sheet = AppDriver.openCreateSheet(activity);
        Button next = (Button) sheet.binding.nextButton;
        // Continue starts disabled while the name field is empty.
        assertFalse(next.isEnabled());

        AppDriver.typeName(sheet, "My Movie");
        AppDriver.pressContinue(sheet);
        assertEquals("Project name should not contain spaces", ShadowToast.getTextOfLatestToast());
        // The sheet is still the current destination, so the refusal caused no navigation.
        assertEquals(SHEET, AppDriver.nav(activity).getCurrentDestination().getId());
        assertFalse(AppDriver.projectDir(activity, "My Movie").exists());

        AppDriver.typeName(sheet, "Taken");
        AppDriver.pressContinue(sheet);
        assertEquals("A project with the same name already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(SHEET, AppDriver.nav(activity).getCurrentDestination().getId());

        // Clearing the field disables Continue again.
        AppDriver.typeName(sheet, "");
        assertFalse(next.isEnabled());
    }
}
