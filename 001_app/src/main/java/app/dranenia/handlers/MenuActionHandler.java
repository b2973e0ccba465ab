/*
 * Supplies the options menus of two fragments: onCreateMenu inflates a menu and onMenuItemSelected
 * dispatches presses. For type 0 the created menu is stored in DraneniaFragment.optionsMenu, where
 * FragmentUpdateLambda swaps the play icon. Save calls performPrimaryAction, play toggles
 * playback, and share stops playback, flushes the editor, unwinds the board navigation to the
 * tools destination and asks for a movie name. For other types, import opens a zip picker,
 * settings and pro navigate only from FirstFragment, and pro is visible only while the purchased
 * flag is exactly false. Returning false tells the host the item was not handled.
 */
package app.dranenia.handlers;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment;

import app.gallery.ProjectListFragment;
import app.ui.DialogClickHandler;
import app.ui.DismissClickListener;
import app.editor.DrawingEditor;
import fragmentbase.BaseFragment;
import navigation.NavigationController;
import navigation.NavigationTarget;
import androidx.core.view.MenuProvider;
import helpers.ProductListHelper;
import fileops.FileCopier;
import app.billing.BillingViewModel;

/**
 * Type 0 serves a DraneniaFragment's menu and any other type a ProjectListFragment's; the fragment
 * cast fails if the two are mismatched.
 */
public final class MenuActionHandler implements MenuProvider {
    public final int type;
    public final BaseFragment fragment;

    public MenuActionHandler(int i, BaseFragment baseFragment) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // handled starts true and becomes false only for ids this branch does not know.
                boolean handled = true;
                DraneniaFragment draneniaFragment = (DraneniaFragment) this.fragment;
                if (itemId == R.id.action_save) {
                    draneniaFragment.performPrimaryAction();
                } else if (itemId == R.id.action_play) {
                    // Any state other than PLAYING, including null, starts playback.
                    if (draneniaFragment.getPlaybackViewModel().stateDataAlias.getValue() == PlaybackState.PLAYING) {
                        draneniaFragment.getPlaybackViewModel().stop();
                    } else {
                        PlaybackViewModel playbackViewModel = draneniaFragment.getPlaybackViewModel();
                        Object editor = draneniaFragment.getDrawingViewModel().editorData.getValue();
                        // Starting playback needs a loaded editor; checkNotNull throws if there is
                        // none yet.
                        Intrinsics.checkNotNull(editor);
                        // The editor and mode are set before play, so playback runs on the current
                        // drawing in PLAYBACK mode.
                        playbackViewModel.setEditor((DrawingEditor) editor);
                        draneniaFragment.getPlaybackViewModel().setMode(BoardMode.PLAYBACK);
                        draneniaFragment.getPlaybackViewModel().play();
                    }
                } else {
                    if (itemId == R.id.action_share) {
                        if (draneniaFragment.getPlaybackViewModel().stateDataAlias.getValue() == PlaybackState.PLAYING) {
                            draneniaFragment.getPlaybackViewModel().stop();
                        }
                        DrawingEditor drawingEditor = (DrawingEditor) draneniaFragment.getDrawingViewModel().editorData.getValue();
                        if (drawingEditor != null) {
                            // Playback is stopped and the editor flushed before the export dialog
                            // appears.
                            drawingEditor.flush();
                        }
                        // Looks up the controller of the board's own navigation host, not the
                        // activity's main graph.
                        NavigationController navigationController = ProductListHelper.findController(draneniaFragment.requireActivity(), R.id.board_nav_host_fragment);
                        // Pop back until the destination that can start the movie export is on top
                        while (true) {
                            NavigationTarget destination = navigationController.currentDestination();
                            // Each pass checks the top destination: if it is tools, the dialog is
                            // shown and the method returns; otherwise one entry is popped and the
                            // loop repeats. For example, with a stack of tools, A and B, the loop
                            // pops B, then A, then shows the dialog.
                            if (destination != null && destination.id == R.id.tools) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(draneniaFragment.getContext());
                                LayoutInflater layoutInflater = draneniaFragment.requireActivity().getLayoutInflater();
                                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                                View view = layoutInflater.inflate(R.layout.dialog_movie_name, null);
                                TextView titleInput = (EditText) view.findViewById(R.id.movie_name_input);
                                // The field is prefilled only with a non-empty name from an
                                // earlier export.
                                if (draneniaFragment.movieName.length() > 0) {
                                    titleInput.setText(draneniaFragment.movieName);
                                }
                                // The positive handler receives the input field so it can read the
                                // entered name when pressed.
                                builder.setPositiveButton("Make movie", new DialogClickHandler(draneniaFragment, 1, titleInput));
                                builder.setNegativeButton("Cancel", new DismissClickListener(0));
                                builder.setView(view);
                                builder.create().show();
                                return handled;
                            }
                            // Nothing left to pop: the destination is not on the back stack.
                            if (!navigationController.popBackStack()) {
                                return handled;
                            }
                        }
                    }
                    // Reached only for ids other than save, play and share, because the share
                    // branch always returns from inside its loop.
                    handled = false;
                }
                return handled;
            }
            default: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                boolean handled = true;
                ProjectListFragment projectListFragment = (ProjectListFragment) this.fragment;
                if (itemId == R.id.action_import) {
                    // The picker is limited to the zip MIME type.
                    projectListFragment.importLauncher.launch(new String[]{"application/zip"});
                } else if (itemId == R.id.action_settings) {
                    NavigationTarget destination = FileCopier.findController(projectListFragment).currentDestination();
                    // Navigation happens only while FirstFragment is on top, so repeated taps
                    // after leaving it are ignored.
                    if (destination != null && destination.id == R.id.FirstFragment) {
                        FileCopier.findController(projectListFragment).navigateTo(R.id.action_FirstFragment_to_appSettingsFragment);
                    }
                } else if (itemId == R.id.action_pro) {
                    NavigationTarget destination = FileCopier.findController(projectListFragment).currentDestination();
                    if (destination != null && destination.id == R.id.FirstFragment) {
                        FileCopier.findController(projectListFragment).navigateTo(R.id.action_FirstFragment_to_billingFragment);
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                // The menu is cleared before inflating, so repeated calls do not duplicate items.
                menu.clear();
                menuInflater.inflate(R.menu.menu_dranenia, menu);
                ((DraneniaFragment) this.fragment).optionsMenu = menu;
                return;
            default: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menu.clear();
                menuInflater.inflate(R.menu.menu_main, menu);
                // areEqual against Boolean.FALSE means both true and a null, not yet known, state
                // hide the pro item.
                menu.findItem(R.id.action_pro)
                        .setVisible(Intrinsics.areEqual(((BillingViewModel) ((ProjectListFragment) this.fragment).fileViewModel.getValue()).purchasedData.getValue(), Boolean.FALSE));
                return;
            }
        }
    }
}
