package com.cytatec.dranenia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatec.dranenia.fragments.create.CanvasSizeFragment;
import com.cytatec.dranenia.fragments.create.MovieCreateFragment;
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.dranenia.handlers.DrawingViewModel;
import app.editor.DrawingEditor;
import app.gallery.ProjectListFragment;

/**
 * Shared test driver: goes through the app's real UI (MainActivity, home, the new-project sheets,
 * the editor, the projects tab). Every test class uses it.
 */
public final class AppDriver {
    /** nav_host_fragment_content_main, the activity's NavHostFragment. */
    public static final int NAV_HOST = R.id.nav_host_fragment_content_main;
    /** Home's floating button (fab). */
    public static final int FAB = R.id.fab;

    private AppDriver() {}

    /** Starts MainActivity like a launcher and runs its posted work; returns it at home. */
    public static MainActivity start() {
        forgetFileProviderRoots();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * FileProvider keeps each authority's roots in a static map, and Robolectric gives every test
     * a new data folder in the same JVM: the roots of the first test are dropped so that
     * getUriForFile finds this test's files and cache folders.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper's posted work. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work may post to it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            SystemClock.sleep(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static NavHostFragment navHost(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(NAV_HOST);
    }

    public static NavController nav(MainActivity activity) {
        return navHost(activity).getNavController();
    }

    /** The fragment of the current destination (dialogs included), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(MainActivity activity, Class<T> type) {
        for (Fragment f : navHost(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Home → floating button → the new-project sheet. */
    public static MovieCreateFragment openCreateSheet(MainActivity activity) {
        FirstFragment home = current(activity, FirstFragment.class);
        assertNotNull("not at home", home);
        home.requireView().findViewById(FAB).performClick();
        idle();
        MovieCreateFragment sheet = current(activity, MovieCreateFragment.class);
        assertNotNull("new-project sheet not shown", sheet);
        return sheet;
    }

    /** In the new-project sheet: size row → CanvasSizeFragment → tap the preset with this label. */
    public static void pickSize(MainActivity activity, MovieCreateFragment sheet, String label) {
        ((View) sheet.binding.nameInputLayout).performClick();
        idle();
        CanvasSizeFragment sizes = current(activity, CanvasSizeFragment.class);
        assertNotNull("canvas size sheet not shown", sizes);
        RecyclerView list = (RecyclerView) sizes.binding.secondView;
        layout(list);
        View row = findRowWithText(list, label);
        assertNotNull("no preset row " + label, row);
        row.performClick();
        idle();
    }

    /** Types the name into the sheet's field (the real EditText, so its watcher runs). */
    public static void typeName(MovieCreateFragment sheet, String name) {
        ((EditText) sheet.binding.nameEditText).setText(name);
        idle();
    }

    /** Taps Continue. */
    public static void pressContinue(MovieCreateFragment sheet) {
        ((View) sheet.binding.nextButton).performClick();
        idle();
    }

    /**
     * Home → new project with this name and size preset label (null keeps the default size) →
     * Continue → the editor. Returns the editor screen.
     */
    public static DraneniaFragment createProject(MainActivity activity, String name, String sizeLabel) {
        MovieCreateFragment sheet = openCreateSheet(activity);
        if (sizeLabel != null) {
            pickSize(activity, sheet, sizeLabel);
        }
        typeName(sheet, name);
        pressContinue(sheet);
        DraneniaFragment editor = current(activity, DraneniaFragment.class);
        assertNotNull("editor not opened", editor);
        waitUntil("the editor", () -> editor(activity) != null);
        return editor;
    }

    /** The open DrawingEditor (DrawingViewModel.editor of the activity), or null. */
    public static DrawingEditor editor(MainActivity activity) {
        DraneniaFragment screen = current(activity, DraneniaFragment.class);
        if (screen == null) {
            return null;
        }
        return (DrawingEditor) ((DrawingViewModel) screen.drawingViewModel.getValue()).editor.d();
    }

    /** Leaves the editor with Back (its onPause saves the project); returns home. */
    public static void leaveEditor(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue("not back home", current(activity, DraneniaFragment.class) == null);
    }

    /** The project folder filesDir/doodly_project/<name>. */
    public static File projectDir(MainActivity activity, String name) {
        return new File(activity.getFilesDir(), "doodly_project/" + name);
    }

    /** The projects tab's grid (home's first tab). */
    public static RecyclerView projectGrid(MainActivity activity) {
        ProjectListFragment tab = null;
        FirstFragment home = current(activity, FirstFragment.class);
        assertNotNull("not at home", home);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof ProjectListFragment) {
                tab = (ProjectListFragment) f;
            }
        }
        assertNotNull("projects tab not shown", tab);
        RecyclerView grid = (RecyclerView) tab.binding.secondView;
        layout(grid);
        return grid;
    }

    /** From home: taps the project of this name in the projects tab; returns the editor screen. */
    public static DraneniaFragment openProject(MainActivity activity, String name) {
        View row = findRowWithText(projectGrid(activity), name);
        assertNotNull("project not listed: " + name, row);
        row.performClick();
        idle();
        DraneniaFragment editor = current(activity, DraneniaFragment.class);
        assertNotNull("editor not opened", editor);
        waitUntil("the loaded editor", () -> editor(activity) != null);
        return editor;
    }

    /**
     * In the editor: the tools bar's audio option (ToolsClickListener 6) → the audio timeline in
     * the board panel (the scroll_nav graph, AudioFragment). Returns the audio screen.
     */
    public static com.cytatec.dranenia.audio.AudioFragment openAudio(MainActivity activity) {
        DraneniaFragment screen = current(activity, DraneniaFragment.class);
        assertNotNull("not in the editor", screen);
        NavHostFragment board = (NavHostFragment) screen.getChildFragmentManager().findFragmentById(R.id.board_nav_host_fragment);
        com.cytatec.dranenia.fragments.tools.ToolsFragment tools =
                (com.cytatec.dranenia.fragments.tools.ToolsFragment) board.getChildFragmentManager().getPrimaryNavigationFragment();
        ((View) ((databinding.FragmentBinding) tools.binding.toolsBar).option6).performClick();
        idle();
        Fragment audio = board.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("audio screen not shown", audio instanceof com.cytatec.dranenia.audio.AudioFragment);
        return (com.cytatec.dranenia.audio.AudioFragment) audio;
    }

    /** The fragment shown in the editor's board panel (board_nav_graph: tools, settings, ...). */
    public static Fragment board(MainActivity activity) {
        DraneniaFragment screen = current(activity, DraneniaFragment.class);
        assertNotNull("not in the editor", screen);
        NavHostFragment host = (NavHostFragment) screen.getChildFragmentManager().findFragmentById(R.id.board_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Back until the board shows the tools (closing an element panel clears the selection). */
    public static com.cytatec.dranenia.fragments.tools.ToolsFragment backToTools(MainActivity activity) {
        for (int i = 0; i < 3 && !(board(activity) instanceof com.cytatec.dranenia.fragments.tools.ToolsFragment); i++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
        return (com.cytatec.dranenia.fragments.tools.ToolsFragment) board(activity);
    }

    /** Tools' bottom navigation → Text → types the text → Ok (DialogClickHandler, new text). */
    public static void addText(MainActivity activity, String text) {
        com.cytatec.dranenia.fragments.tools.ToolsFragment tools = backToTools(activity);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) tools.binding.bottomNavigation)
                .setSelectedItemId(R.id.menu_add_text);
        idle();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Tools' bottom navigation → Assets → the tile for the file's kind (.svg, .json, else image) →
     * the system picker answers with this file (written to the cache, shared by the FileProvider).
     * Returns once the current page holds one element more.
     */
    public static void addAsset(MainActivity activity, String fileName, byte[] data) throws java.io.IOException {
        android.webkit.MimeTypeMap types = android.webkit.MimeTypeMap.getSingleton();
        shadowOf(types).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(types).addExtensionMimeTypeMapping("svg", "image/svg+xml");
        shadowOf(types).addExtensionMimeTypeMapping("json", "application/json");
        DrawingEditor editor = editor(activity);
        int before = editor.currentPage.elements.size();
        com.cytatec.dranenia.fragments.tools.ToolsFragment tools = backToTools(activity);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) tools.binding.bottomNavigation)
                .setSelectedItemId(R.id.menu_add_asset);
        idle();
        app.ui.GalleryFragment gallery = findFragment(activity.getSupportFragmentManager(), app.ui.GalleryFragment.class);
        assertNotNull("asset sheet not shown", gallery);
        Object tile = fileName.endsWith(".svg") ? gallery.binding.k : fileName.endsWith(".json") ? gallery.binding.i : gallery.binding.j;
        ((View) tile).performClick();
        idle();
        File file = new File(activity.getCacheDir(), fileName);
        java.nio.file.Files.write(file.toPath(), data);
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, "com.cytatec.dranenia.provider", file);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("no picker started", request);
        shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(uri));
        waitUntil("the new element", () -> editor.currentPage.elements.size() == before + 1);
    }

    /** Taps option n of the tools bar (0 play the page, 1 add a page, ... 6 audio, 7 page colour). */
    public static void tapTool(MainActivity activity, int n) {
        databinding.FragmentBinding bar = (databinding.FragmentBinding) backToTools(activity).binding.toolsBar;
        Object[] options = {bar.option0, bar.option1, bar.option2, bar.option3, bar.option4, bar.option5, bar.option6, bar.option7};
        ((View) options[n]).performClick();
        idle();
    }

    /** The tools' page strip (one card a page, then the add card), laid out. */
    public static RecyclerView pageStrip(MainActivity activity) {
        RecyclerView strip = (RecyclerView) backToTools(activity).binding.recyclerView;
        layout(strip);
        return strip;
    }

    /** The first fragment of this type in the manager or below it. */
    public static <T extends Fragment> T findFragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = findFragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Measures and lays out a list so its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        idle();
    }

    /** The list row holding a TextView with exactly this text, or null. */
    public static View findRowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
