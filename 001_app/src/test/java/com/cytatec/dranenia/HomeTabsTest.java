/*
 * Starts the app from MainActivity under Robolectric and works through the home screen's three
 * tabs, projects, videos and files, checking what each shows in its lists and leaves on disk.
 * Navigation and waiting go through AppDriver, tab() opens a tab and returns its page, and rows
 * are found by their text; action-mode items are tapped by calling the tab's callback directly, as
 * the framework would. Project folders, zips and MP4s are made on the host, the MP4s with jave's
 * ffmpeg binary. The Docs provider serves a folder beside the cache as the document picker's
 * storage, and the tests answer the app's picker requests with content URIs into it.
 */
package com.cytatec.dranenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatec.dranenia.fragments.create.MovieCreateFragment;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.gallery.FileGalleryFragment;
import app.gallery.ProjectListFragment;
import app.gallery.VideoGalleryFragment;
import model.AssetItem;
import ui.listeners.CreateProjectViewModel;

/** Home's projects, videos and files tabs, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Menu item ids, used both for action-mode taps through click() and for options-menu taps
     * through ShadowActivity.clickMenuItem.
     */
    static final int SHARE = R.id.action_share, DUPLICATE = R.id.action_duplicate, DELETE = R.id.action_delete;
    static final int IMPORT = R.id.action_import, PRO = R.id.action_pro, SETTINGS = R.id.action_settings;

    // ---- projects tab ----

    @Test
    public void emptyProjectsTabStartsANewProjectAndATapOpensTheSavedOne() {
        MainActivity activity = AppDriver.start();
        ProjectListFragment tab = projectsTab(activity);
        // With no saved project the tab shows its empty view (firstView) and hides the list
        // (secondView).
        assertEquals(View.VISIBLE, tab.binding.firstView.getVisibility());
        assertEquals(View.GONE, tab.binding.secondView.getVisibility());
        // Tapping the empty view opens the new-project sheet; the typed name and Continue lead
        // into the editor, and leaving the editor is what writes the folder checked below.
        tab.binding.firstView.performClick();
        AppDriver.idle();
        MovieCreateFragment sheet = AppDriver.current(activity, MovieCreateFragment.class);
        assertNotNull("the empty view opens the new-project sheet", sheet);
        AppDriver.typeName(sheet, "Alpha");
        AppDriver.pressContinue(sheet);
        AppDriver.waitUntil("the editor", () -> AppDriver.editor(activity) != null);
        AppDriver.leaveEditor(activity);

        // The folder is named after the project and holds the document JSON and a thumbnail.
        File alpha = AppDriver.projectDir(activity, "Alpha");
        assertTrue(new File(alpha, "dranenia_document_parent.json").isFile());
        assertTrue(new File(alpha, "thumbnail.png").isFile());
        RecyclerView grid = AppDriver.projectGrid(activity);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());
        // Reopening from the list must hand the editor the saved folder, which the view model's
        // saved state carries as selectedProject.
        DraneniaFragment editor = AppDriver.openProject(activity, "Alpha");
        CreateProjectViewModel model = (CreateProjectViewModel) editor.projectViewModel.getValue();
        assertEquals(alpha.getAbsolutePath(), ((AssetItem) model.savedState.get("selectedProject")).path);
    }

    @Test
    public void longPressSelectsThenCopyAndDeleteRebuildTheList() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions that reach this thread's uncaught handler are collected instead of ending the
        // run; the original handler is put back at the end and the list must be empty.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        layOutProjects("Alpha", "Beta", "Gamma");
        MainActivity activity = AppDriver.start();
        ProjectListFragment tab = projectsTab(activity);
        // layOutProjects gives each later name a newer time, so Gamma heads the list.
        assertEquals("newest first", Arrays.asList("Gamma", "Beta", "Alpha"), titles(activity));
        longPress(activity, "Alpha");
        ActionMode mode = tab.actionMode;
        assertNotNull("long press starts the action mode", mode);
        assertEquals("the row shows its check", View.VISIBLE, row(activity, "Alpha").findViewById(R.id.selected_check).getVisibility());
        Menu menu = mode.getMenu();
        assertTrue(menu.findItem(SHARE).isVisible() && menu.findItem(DUPLICATE).isVisible() && menu.findItem(DELETE).isVisible());
        // A second selection hides copy and share, which act on one project only, while delete
        // stays.
        longPress(activity, "Beta");
        assertFalse("copy and share are for one project", menu.findItem(DUPLICATE).isVisible() || menu.findItem(SHARE).isVisible());
        assertTrue(menu.findItem(DELETE).isVisible());
        row(activity, "Beta").performClick(); // a tap in selection mode deselects
        // Idling lets the tap take effect, leaving only Alpha selected for the copy.
        AppDriver.idle();

        click(tab, DUPLICATE);
        // Duplicate makes an Alpha_copy folder with the same file names as Alpha; both listings
        // are sorted because folder listings come in no fixed order.
        File copy = AppDriver.projectDir(activity, "Alpha_copy");
        assertArrayEquals(sorted(AppDriver.projectDir(activity, "Alpha").list()), sorted(copy.list()));
        // The copy is the newest folder, so it is listed first, and the action mode closes after
        // the action.
        assertEquals("newest first", Arrays.asList("Alpha_copy", "Gamma", "Beta", "Alpha"), titles(activity));
        assertNull("the mode ends", tab.actionMode);

        longPress(activity, "Alpha_copy");
        click(tab, DELETE);
        assertFalse(copy.exists());
        assertEquals(Arrays.asList("Gamma", "Beta", "Alpha"), titles(activity));

        // Selecting all three and deleting leaves no rows, and the empty view comes back.
        for (String name : new String[]{"Alpha", "Beta", "Gamma"}) {
            longPress(activity, name);
        }
        click(tab, DELETE);
        assertEquals(0, AppDriver.projectGrid(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.binding.firstView.getVisibility());
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals("nothing crashed after the deletes", "[]", crashes.toString());
    }

    @Test
    public void exportedZipImportsAsAProjectThatOpens() throws Exception {
        MainActivity activity = AppDriver.start();
        // Registers the picker provider and gives the folder its URIs point into.
        File docs = Docs.reset();
        AppDriver.createProject(activity, "Alpha", null);
        AppDriver.leaveEditor(activity);
        ProjectListFragment tab = projectsTab(activity);
        longPress(activity, "Alpha");
        // Share on one project starts an ACTION_OPEN_DOCUMENT request, which the test answers with
        // Trip.zip in the Docs folder.
        click(tab, SHARE);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = waitForStarted(shadow);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File trip = new File(docs, "Trip.zip");
        // The picked document exists and starts at length 0, which the wait below tells apart from
        // a written zip.
        trip.createNewFile();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Docs.uri("Trip.zip")));
        // The export counts as started once the file has bytes and the tab has no pendingFile
        // left; the zip may still be in writing, so its entries are polled until the document JSON
        // appears, and entries() reads a partial zip as what it holds so far.
        AppDriver.waitUntil("the exported zip", () -> trip.length() > 0 && tab.pendingFile == null);
        AppDriver.waitUntil("the zip written", () -> entries(trip).contains("dranenia_document_parent.json"));
        assertTrue(entries(trip).contains("thumbnail.png"));

        shadow.clickMenuItem(IMPORT);
        Intent open = waitForStarted(shadow);
        // Import asks for zip documents only, and is answered with the zip just exported.
        assertEquals(Arrays.asList("application/zip"), Arrays.asList(open.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        shadow.receiveResult(open, Activity.RESULT_OK, new Intent().setData(Docs.uri("Trip.zip")));
        // The imported project takes the document's display name without .zip; Docs.query gives
        // the URI's last segment, so Trip.zip becomes Trip.
        File imported = AppDriver.projectDir(activity, "Trip");
        try {
            AppDriver.waitUntil("the import listed", () -> titles(activity).contains("Trip"));
        } catch (AssertionError e) {
            // On a timeout the failure message carries the listed titles, the project folders and
            // the zip's entries.
            throw new AssertionError(titles(activity) + " " + Arrays.toString(imported.getParentFile().list()) + " " + entries(trip), e);
        }
        // The import holds the same file names as the project it was exported from, and it opens
        // in the editor.
        assertArrayEquals(sorted(AppDriver.projectDir(activity, "Alpha").list()), sorted(imported.list()));
        DraneniaFragment editor = AppDriver.openProject(activity, "Trip");
        assertNotNull(editor);
    }

    @Test
    public void importOfABadZipUnpacksNothing() throws Exception {
        MainActivity activity = AppDriver.start();
        File docs = Docs.reset();
        // Not a zip at all: plain text under a .zip name.
        try (FileOutputStream out = new FileOutputStream(new File(docs, "notes.zip"))) {
            out.write("just some text, no zip".getBytes());
        }
        // A real zip whose only entry climbs two folders above where it would be unpacked.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(docs, "evil.zip")))) {
            zip.putNextEntry(new ZipEntry("../../escaped.txt"));
            zip.write(1);
            zip.closeEntry();
        }
        ShadowActivity shadow = shadowOf(activity);
        for (String name : new String[]{"notes.zip", "evil.zip"}) {
            shadow.clickMenuItem(IMPORT);
            shadow.receiveResult(waitForStarted(shadow), Activity.RESULT_OK, new Intent().setData(Docs.uri(name)));
            String folder = name.replace(".zip", "");
            // Each import still lists a project named after its file (notes, evil), but that
            // project's folder must stay empty.
            AppDriver.waitUntil("the import of " + name, () -> titles(activity).contains(folder));
            assertEquals("nothing unpacked from " + name, 0, AppDriver.projectDir(activity, folder).list().length);
        }
        // If project folders sit at files/doodly_project/<name>, as layOutProjects lays them out,
        // the entry's ../../ from evil leads to files/escaped.txt, the file that must not exist.
        assertFalse(new File(activity.getFilesDir(), "escaped.txt").exists());
    }

    @Test
    public void importMakesTheFoldersThatTheZipHasNoEntryFor() throws Exception {
        MainActivity activity = AppDriver.start();
        File docs = Docs.reset();
        // The zip has images/a.png but no entry for the images folder itself, so the import has to
        // make that folder before it writes the file.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(docs, "nested.zip")))) {
            zip.putNextEntry(new ZipEntry("images/a.png"));
            zip.write(1);
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("dranenia_document_parent.json"));
            zip.write("{}".getBytes());
            zip.closeEntry();
        }
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(IMPORT);
        shadow.receiveResult(waitForStarted(shadow), Activity.RESULT_OK, new Intent().setData(Docs.uri("nested.zip")));
        AppDriver.waitUntil("the import", () -> titles(activity).contains("nested"));
        File project = AppDriver.projectDir(activity, "nested");
        assertTrue(new File(project, "images/a.png").isFile());
        assertTrue(new File(project, "dranenia_document_parent.json").isFile());
    }

    @Test
    public void menuNavigatesAndOffersProOnlyToFreeUsers() {
        MainActivity activity = AppDriver.start();
        ProjectListFragment tab = projectsTab(activity);
        // The menu is filled by the tab's backCallback into a PopupMenu's menu, so item visibility
        // can be read without showing an options menu.
        Menu menu = new PopupMenu(activity, tab.requireView()).getMenu();
        tab.backCallback.onCreateMenu(menu, activity.getMenuInflater());
        // A free user sees the PRO item.
        assertTrue(menu.findItem(PRO).isVisible());
        // The remove-ads purchase is granted for this test only; the finally block clears it
        // again.
        com.android.billingclient.api.b_2.grantPurchaseForTest("dranenia_remove_ads");
        try {
            // A second activity starts as a paid user; its tab's view model must report the
            // purchase before its menu is built, since the PRO item follows it.
            MainActivity paid = AppDriver.start();
            ProjectListFragment paidTab = projectsTab(paid);
            AppDriver.waitUntil("the purchase read", () -> Boolean.TRUE.equals(((app.billing.BillingViewModel) paidTab.fileViewModel.getValue()).purchasedData.getValue()));
            Menu paidMenu = new PopupMenu(paid, paidTab.requireView()).getMenu();
            paidTab.backCallback.onCreateMenu(paidMenu, paid.getMenuInflater());
            assertFalse(paidMenu.findItem(PRO).isVisible());
        } finally {
            com.android.billingclient.api.b_2.clearPurchasesForTest();
        }
        // The expected destinations come from the home node's own actions in the navigation graph,
        // not from fixed ids.
        int home = AppDriver.nav(activity).getCurrentDestination().getId();
        shadowOf(activity).clickMenuItem(SETTINGS);
        AppDriver.idle();
        assertEquals(AppDriver.nav(activity).getGraph().findNode(home).getAction(R.id.action_FirstFragment_to_appSettingsFragment).getDestinationId(),
                AppDriver.nav(activity).getCurrentDestination().getId());
        // Back to home first, since the PRO action is looked up from the home node.
        AppDriver.nav(activity).popBackStack();
        AppDriver.idle();
        shadowOf(activity).clickMenuItem(PRO);
        AppDriver.idle();
        assertEquals(AppDriver.nav(activity).getGraph().findNode(home).getAction(R.id.action_FirstFragment_to_billingFragment).getDestinationId(),
                AppDriver.nav(activity).getCurrentDestination().getId());
    }

    // ---- videos tab ----

    @Test
    public void videosTabAsksPermissionListsPlaysSharesAndDeletes() throws Exception {
        // Two movies saved by the editor's own save to the host's MediaStore (as Make movie does).
        MainActivity activity = AppDriver.start();
        DraneniaFragment editor = AppDriver.createProject(activity, "Films", null);
        editor.saveVideoToGallery(mp4(new File(activity.getCacheDir(), "first.mp4"), 2).getPath());
        editor.saveVideoToGallery(mp4(new File(activity.getCacheDir(), "second.mp4"), 3).getPath());
        AppDriver.idle();
        AppDriver.leaveEditor(activity);
        // The MediaStore ids 1 and 2 are taken to follow the order of the two saves.
        Uri first = android.content.ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
        Uri second = android.content.ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        // Robolectric's retriever shadow reports only metadata registered for a data source, so
        // each URI gets its duration in ms, 2000 and 3000.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), first), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), second), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // Opening the videos tab (index 1) makes it ask for READ_MEDIA_VIDEO; the permission is
        // granted and the result, 0 being PERMISSION_GRANTED, is passed to the activity by hand.
        VideoGalleryFragment tab = tab(activity, 1, VideoGalleryFragment.class);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.READ_MEDIA_VIDEO"), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        AppDriver.idle();
        RecyclerView grid = (RecyclerView) tab.binding.secondChild;
        AppDriver.layout(grid);
        // The list fills only after the grant, with both saved videos.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Durations arrive after the rows, so the grid is laid out again on each poll until the
        // first video shows 2000 ms as 00:02.
        AppDriver.waitUntil("the duration", () -> {
            AppDriver.layout(grid);
            View shown = AppDriver.findRowWithText(grid, "first.mp4");
            return "00:02".contentEquals(((TextView) shown.findViewById(R.id.video_duration)).getText());
        });

        // A tap plays the video through its content URI.
        AppDriver.findRowWithText(grid, "first.mp4").performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(first, play.getData());

        AppDriver.findRowWithText(grid, "first.mp4").performLongClick();
        AppDriver.idle();
        click(tab.actionMode, tab.selectionCallback, SHARE);
        // Share goes through a chooser whose EXTRA_INTENT streams the first video's URI; the
        // action mode closes afterwards.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(tab.actionMode);

        AppDriver.findRowWithText(grid, "second.mp4").performLongClick();
        AppDriver.idle();
        // Deleting the second video leaves one row, the first.
        click(tab.actionMode, tab.selectionCallback, DELETE);
        AppDriver.layout(grid);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertNotNull(AppDriver.findRowWithText(grid, "first.mp4"));
    }

    // ---- files tab ----

    @Test
    public void filesTabListsPlaysSharesAndDeletes() throws Exception {
        // The files tab lists MP4s from the Dranenia folder in the app's files; two are made
        // before the app starts.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Dranenia");
        mp4(new File(dir, "one.mp4"), 2);
        mp4(new File(dir, "two.mp4"), 2);
        MainActivity activity = AppDriver.start();
        // The files tab is index 2.
        FileGalleryFragment tab = tab(activity, 2, FileGalleryFragment.class);
        RecyclerView grid = (RecyclerView) tab.binding.j;
        AppDriver.layout(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        ShadowActivity shadow = shadowOf(activity);

        AppDriver.findRowWithText(grid, "one.mp4").performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Playback goes through the app's provider authority, not a file path.
        assertEquals("com.cytatec.dranenia.provider", play.getData().getAuthority());

        AppDriver.findRowWithText(grid, "one.mp4").performLongClick();
        AppDriver.idle();
        click(tab.actionMode, tab.selectionCallback, SHARE);
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The intent wrapped in the chooser is typed video/mp4.
        assertEquals("video/mp4", share.getType());

        AppDriver.findRowWithText(grid, "two.mp4").performLongClick();
        AppDriver.idle();
        click(tab.actionMode, tab.selectionCallback, DELETE);
        // Delete removes the file itself, and the list drops to one row.
        assertFalse(new File(dir, "two.mp4").exists());
        AppDriver.layout(grid);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    // ---- helpers ----

    static ProjectListFragment projectsTab(MainActivity activity) {
        // The projects tab is index 0.
        return tab(activity, 0, ProjectListFragment.class);
    }

    static <T extends Fragment> T tab(MainActivity activity, int index, Class<T> type) {
        // The home fragment must be current; the tab is picked from its TabLayout.
        FirstFragment home = AppDriver.current(activity, FirstFragment.class);
        assertNotNull("not at home", home);
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(index).select();
        for (int i = 0; i < 20; i++) { // the pager scrolls to the page frame by frame
            // 20 steps of 50 ms give the pager one second of clock time, with a layout after each
            // step.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            AppDriver.layout(home.requireView());
        }
        T shown = null;
        // Among home's child fragments of the asked type, one attached to the window is the page
        // on screen; if several are attached, the last one in the list is returned.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().isAttachedToWindow()) {
                shown = type.cast(f); // the page on screen
            }
        }
        assertNotNull("tab not shown: " + type.getSimpleName(), shown);
        return shown;
    }

    /**
     * Project folders laid out as the editor saves them (document JSON and thumbnail), each a
     * minute newer than the one before.
     */
    static void layOutProjects(String... names) throws Exception {
        // Times start an hour back and step one minute per name, so the last name is newest:
        // Alpha, Beta, Gamma get now minus 59, 58 and 57 minutes.
        long time = System.currentTimeMillis() - 3600_000L;
        for (String name : names) {
            File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "doodly_project/" + name);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "dranenia_document_parent.json"))) {
                out.write("{}".getBytes());
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "thumbnail.png"))) {
                // An 8×6 blank bitmap compressed as JPEG at quality 25 fills the thumbnail file.
                android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 25, out);
            }
            // The folder's time is set after its files are written, since writing them changes it.
            dir.setLastModified(time += 60_000L);
        }
    }

    static View row(MainActivity activity, String name) {
        View row = AppDriver.findRowWithText(AppDriver.projectGrid(activity), name);
        assertNotNull("not listed: " + name, row);
        return row;
    }

    static void longPress(MainActivity activity, String name) {
        // performLongClick returns true only when a listener took the press, so a row without a
        // handler fails here.
        assertTrue(row(activity, name).performLongClick());
        AppDriver.idle();
    }

    /** Taps an item of the action mode's menu (what the framework does for a tap). */
    static void click(ProjectListFragment tab, int item) {
        click(tab.actionMode, tab.actionModeCallback, item);
    }

    static void click(ActionMode mode, ActionMode.Callback callback, int item) {
        assertNotNull("no action mode", mode);
        // The callback must report the item as handled; idling then lets the action's results
        // reach the list.
        assertTrue(callback.onActionItemClicked(mode, mode.getMenu().findItem(item)));
        AppDriver.idle();
    }

    static List<String> titles(MainActivity activity) {
        // Titles come from the rows attached to the grid, in screen order, so only laid-out rows
        // count.
        RecyclerView grid = AppDriver.projectGrid(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.project_title)).getText().toString());
        }
        return names;
    }

    static String[] sorted(String[] names) {
        // A TreeSet sorts and drops repeats, so two folder listings compare regardless of order.
        return new TreeSet<>(Arrays.asList(names)).toArray(new String[0]);
    }

    static Intent waitForStarted(ShadowActivity shadow) {
        // A one-slot array lets the lambda pass the found intent out; each poll takes the next
        // started-for-result activity off the shadow's queue.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        AppDriver.waitUntil("a started activity", () -> (found[0] = shadow.getNextStartedActivityForResult()) != null);
        return found[0].intent;
    }

    static List<String> entries(File zip) {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        } catch (Exception e) {
            // an unfinished zip reads as what it holds so far
        }
        return names;
    }

    /** A small MP4 made with the served ffmpeg (jave's binary). */
    static File mp4(File out, int seconds) throws Exception {
        out.getParentFile().mkdirs();
        String ffmpeg = new ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator().getExecutablePath();
        // lavfi's color source makes a 64×48 blue clip at 5 frames per second, cut to the given
        // number of seconds.
        Process p = new ProcessBuilder(ffmpeg, "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x48:r=5",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", out.getAbsolutePath()).redirectErrorStream(true).start();
        // The process output is read to its end before waitFor and is the assertion message if
        // ffmpeg exits nonzero.
        assertEquals(new String(p.getInputStream().readAllBytes()), 0, p.waitFor());
        assertTrue(out.length() > 0);
        return out;
    }

    /** The host's document picker storage: files in a folder, named by _display_name. */
    public static class Docs extends ContentProvider {
        static final String AUTHORITY = "test.docs";
        /**
         * Shared by every instance and set by reset() before any URI is resolved.
         */
        static File dir;

        static File reset() {
            // A picked-docs folder beside the cache dir.
            dir = new File(RuntimeEnvironment.getApplication().getCacheDir().getParentFile(), "picked-docs");
            dir.mkdirs();
            // Registers this provider under test.docs, so the URIs from uri() reach it.
            Robolectric.setupContentProvider(Docs.class, AUTHORITY);
            return dir;
        }

        static Uri uri(String name) {
            return Uri.parse("content://" + AUTHORITY + "/" + name);
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name"});
            c.addRow(new Object[]{uri.getLastPathSegment()});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the file of that name in dir, with the caller's mode string parsed into open
            // flags.
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Every document is typed as a zip.
         */
        @Override public String getType(Uri uri) { return "application/zip"; }
        /**
         * Inserts, deletes and updates change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
