package app.dranenia.handlers;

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
                boolean handled = true;
                DraneniaFragment draneniaFragment = (DraneniaFragment) this.fragment;
                // Item ids are compared as raw resource ints; unmatched ids return false so other
                // handlers can take them.
                if (itemId == 2131361886) {
                    draneniaFragment.performPrimaryAction();
                } else if (itemId == 2131361884) {
                    if (draneniaFragment.getPlaybackViewModel().stateDataAlias.getValue() == PlaybackState.PLAYING) {
                        draneniaFragment.getPlaybackViewModel().stop();
                    } else {
                        PlaybackViewModel playbackViewModel = draneniaFragment.getPlaybackViewModel();
                        Object editor = draneniaFragment.getDrawingViewModel().editorData.getValue();
                        // Starting playback requires a loaded editor; a null editor throws here.
                        Intrinsics.checkNotNull(editor);
                        playbackViewModel.setEditor((DrawingEditor) editor);
                        draneniaFragment.getPlaybackViewModel().setMode(BoardMode.PLAYBACK);
                        draneniaFragment.getPlaybackViewModel().play();
                    }
                } else {
                    if (itemId == 2131361889) {
                        // Playback is stopped and the editor flushed before any back navigation
                        // below.
                        if (draneniaFragment.getPlaybackViewModel().stateDataAlias.getValue() == PlaybackState.PLAYING) {
                            draneniaFragment.getPlaybackViewModel().stop();
                        }
                        DrawingEditor drawingEditor = (DrawingEditor) draneniaFragment.getDrawingViewModel().editorData.getValue();
                        if (drawingEditor != null) {
                            drawingEditor.flush();
                        }
                        NavigationController navigationController = ProductListHelper.findController(draneniaFragment.requireActivity(), 2131362131);
                        // Pop back until the destination that can start the movie export is on top
                        while (true) {
                            NavigationTarget destination = navigationController.currentDestination();
                            if (destination != null && destination.id == 2131362545) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(draneniaFragment.getContext());
                                LayoutInflater layoutInflater = draneniaFragment.requireActivity().getLayoutInflater();
                                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                                View view = layoutInflater.inflate(2131558514, null);
                                TextView titleInput = (EditText) view.findViewById(2131362252);
                                // An empty title leaves the input at its layout default.
                                if (draneniaFragment.movieName.length() > 0) {
                                    titleInput.setText(draneniaFragment.movieName);
                                }
                                builder.setPositiveButton("Make movie", new DialogClickHandler(draneniaFragment, 1, titleInput));
                                builder.setNegativeButton("Cancel", new DismissClickListener(0));
                                builder.setView(view);
                                builder.create().show();
                                // The only exit from the loop; the item is reported handled.
                                return handled;
                            }
                            // Nothing left to pop: the destination is not on the back stack.
                            if (!navigationController.popBackStack()) {
                                return handled;
                            }
                        }
                    }
                    // Reached only for ids this menu does not handle.
                    handled = false;
                }
                return handled;
            }
            default: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                boolean handled = true;
                ProjectListFragment projectListFragment = (ProjectListFragment) this.fragment;
                if (itemId == 2131361883) {
                    // The document picker is limited to zip files.
                    projectListFragment.importLauncher.launch(new String[]{"application/zip"});
                } else if (itemId == 2131361887) {
                    NavigationTarget destination = FileCopier.findController(projectListFragment).currentDestination();
                    // Navigates only from this destination; elsewhere the tap does nothing but is
                    // still reported handled.
                    if (destination != null && destination.id == 2131361799) {
                        FileCopier.findController(projectListFragment).navigateTo(2131361852);
                    }
                } else if (itemId == 2131361885) {
                    NavigationTarget destination = FileCopier.findController(projectListFragment).currentDestination();
                    if (destination != null && destination.id == 2131361799) {
                        FileCopier.findController(projectListFragment).navigateTo(2131361854);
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
                // Clearing first keeps repeated calls from duplicating items.
                menu.clear();
                menuInflater.inflate(2131689474, menu);
                ((DraneniaFragment) this.fragment).optionsMenu = menu;
                return;
            default: {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menu.clear();
                menuInflater.inflate(2131689475, menu);
                // Shown only when the purchase value is exactly FALSE; a null value hides it just
                // like TRUE.
                menu.findItem(2131361885)
                        .setVisible(Intrinsics.areEqual(((BillingViewModel) ((ProjectListFragment) this.fragment).fileViewModel.getValue()).purchasedData.getValue(), Boolean.FALSE));
                return;
            }
        }
    }
}
