/*
 * Drives the contextual selection toolbar for three list screens, choosing the screen by the mode
 * number fixed at construction and casting the owner fragment to match. Creating the mode inflates
 * the same selection menu in every mode. Preparing it reads the size of the adapter's selection:
 * share shows only for exactly one item, duplicate only in the project list and only for one item,
 * and delete for any non-empty selection. A click acts on the selection and then finishes the
 * mode, which leads into the destroy callback. That callback empties the adapter's selection,
 * invalidates the host's mode and clears the fragment's reference to it; destroy and prepare throw
 * if the fragment's adapter is still unset.
 */
package app.gallery;

import com.cytatec.dranenia.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import fragments.BaseFragment;



import items.ClipItem;
import items.VideoItem;

import app.adapters.MediaAdapter;
import app.adapters.SelectionAdapter;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Each callback casts owner to the fragment type that matches mode, so an owner of the wrong type
 * fails with ClassCastException on the first callback, onCreateActionMode.
 */
public final class ActionModeCallback implements ActionMode.Callback {
    // 0: video gallery, 1: file gallery, otherwise project list
    public final int mode;
    /**
     * Kept for the lifetime of the callback and cast again in every method, never stored under its
     * concrete type.
     */
    public final BaseFragment owner;

    /**
     * Both values are stored unchanged and never reassigned, so one instance always serves exactly
     * one screen.
     */
    public ActionModeCallback(int i, BaseFragment baseFragment) {
        this.mode = i;
        this.owner = baseFragment;
    }

    /**
     * Every mode inflates the same menu through the owner's activity inflater and returns true so
     * the mode starts; which items are visible is decided later in onPrepareActionMode.
     * requireActivity throws if the fragment is not attached.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        switch (mode) {
            case 0: {
                VideoGalleryFragment fragment = (VideoGalleryFragment) owner;
                fragment.requireActivity().getMenuInflater().inflate(R.menu.menu_selection, menu);
                return true;
            }
            case 1: {
                FileGalleryFragment fileGalleryFragment = (FileGalleryFragment) owner;
                fileGalleryFragment.requireActivity().getMenuInflater().inflate(R.menu.menu_selection, menu);
                return true;
            }
            default: {
                ProjectListFragment fragment = (ProjectListFragment) owner;
                MenuInflater inflater = fragment.requireActivity().getMenuInflater();
                inflater.inflate(R.menu.menu_selection, menu);
                return true;
            }
        }
    }

    /**
     * Runs when the mode ends, including after each finish() in onActionItemClicked. The selection
     * is emptied before the adapter's d() is called and before the host mode is invalidated, so
     * anything reading the selection from then on sees zero items.
     */
    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        switch (mode) {
            case 0: {
                VideoGalleryFragment fragment = (VideoGalleryFragment) owner;
                MediaAdapter adapter = fragment.adapter;
                // A prepare pass after the clear counts zero selected items, which hides share,
                // duplicate and delete.
                if (adapter != null) {
                    ((LinkedHashSet) adapter.selectedIds).clear();
                    adapter.d();
                    // The host is reached through the adapter's own fragment reference and cast
                    // back to the gallery type; its mode may already be null, hence the check.
                    ActionMode hostMode = ((VideoGalleryFragment) adapter.host).actionMode;
                    if (hostMode != null) {
                        hostMode.invalidate();
                    }
                    // Nulling the field marks that no selection mode is active for this fragment
                    // any more.
                    fragment.actionMode = null;
                    return;
                }
                // Reached only when the adapter was never assigned; the Kotlin intrinsic always
                // throws UninitializedPropertyAccessException, so the throw null after it never
                // runs.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 1: {
                // Same reset as the video gallery, done on the file gallery's adapter and its
                // host.
                FileGalleryFragment fragment = (FileGalleryFragment) owner;
                MediaAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    ((LinkedHashSet) adapter.selectedIds).clear();
                    adapter.d();
                    ActionMode hostMode = ((FileGalleryFragment) adapter.host).actionMode;
                    if (hostMode != null) {
                        hostMode.invalidate();
                    }
                    fragment.actionMode = null;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            default: {
                ProjectListFragment fragment = (ProjectListFragment) owner;
                // The project list uses a SelectionAdapter whose selectedPositions set is cleared
                // the same way; its host is read through adapter.fragment without a cast.
                SelectionAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.selectedPositions.clear();
                    adapter.d();
                    ActionMode hostMode = adapter.fragment.actionMode;
                    if (hostMode != null) {
                        hostMode.invalidate();
                    }
                    fragment.actionMode = null;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    /**
     * Called whenever the mode is invalidated, and returns true in every mode to report that the
     * menu was updated. Only the selected count matters: with 0 nothing shows, with 1 share and
     * delete show, and with 3 only delete shows.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        switch (mode) {
            case 0: {
                VideoGalleryFragment fragment = (VideoGalleryFragment) owner;
                MediaAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The count comes from a list copy of the selection set; two selected ids give
                // size 2, so share is hidden and delete is shown.
                int size = CollectionsKt.toList((LinkedHashSet) adapter.selectedIds).size();
                // A null menu or an item id missing from the menu gives a null item, and that item
                // is simply left alone.
                MenuItem shareItem = menu != null ? menu.findItem(R.id.action_share) : null;
                if (shareItem != null) {
                    shareItem.setVisible(size == 1);
                }
                MenuItem copyItem = menu != null ? menu.findItem(R.id.action_duplicate) : null;
                if (copyItem != null) {
                    // Duplicate is never offered in the video gallery, whatever the count.
                    copyItem.setVisible(false);
                }
                MenuItem deleteItem = menu != null ? menu.findItem(R.id.action_delete) : null;
                if (deleteItem != null) {
                    deleteItem.setVisible(size > 0);
                }
                return true;
            }
            case 1: {
                FileGalleryFragment fragment = (FileGalleryFragment) owner;
                MediaAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                int size = CollectionsKt.toList((LinkedHashSet) adapter.selectedIds).size();
                MenuItem shareItem = menu != null ? menu.findItem(R.id.action_share) : null;
                if (shareItem != null) {
                    shareItem.setVisible(size == 1);
                }
                MenuItem copyItem = menu != null ? menu.findItem(R.id.action_duplicate) : null;
                if (copyItem != null) {
                    // The file gallery never offers duplicate either, so a duplicate click cannot
                    // normally arrive in mode 1.
                    copyItem.setVisible(false);
                }
                MenuItem deleteItem = menu != null ? menu.findItem(R.id.action_delete) : null;
                if (deleteItem != null) {
                    deleteItem.setVisible(size > 0);
                }
                return true;
            }
            default: {
                ProjectListFragment fragment = (ProjectListFragment) owner;
                SelectionAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The project list counts its selectedPositions set instead of selectedIds.
                int size = CollectionsKt.toList(adapter.selectedPositions).size();
                MenuItem shareItem = menu != null ? menu.findItem(R.id.action_share) : null;
                if (shareItem != null) {
                    shareItem.setVisible(size == 1);
                }
                MenuItem copyItem = menu != null ? menu.findItem(R.id.action_duplicate) : null;
                if (copyItem != null) {
                    // Only the project list shows duplicate, and only when a single entry is
                    // selected.
                    copyItem.setVisible(size == 1);
                }
                MenuItem deleteItem = menu != null ? menu.findItem(R.id.action_delete) : null;
                if (deleteItem != null) {
                    deleteItem.setVisible(size > 0);
                }
                return true;
            }
        }
    }

    /**
     * Returns false for item ids it does not handle and leaves the mode open. Every handled branch
     * returns true and finishes the mode when it is non-null, which triggers onDestroyActionMode
     * and clears the selection.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Intent intent;
        switch (mode) {
            case 0: {
                // A null menu item maps to id -1, which matches no resource id (those are
                // positive), so the code ends in return false.
                int itemId = menuItem != null ? menuItem.getItemId() : -1;
                VideoGalleryFragment fragment = (VideoGalleryFragment) owner;
                if (itemId == R.id.action_share) {
                    MediaAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The first id in the set's insertion order is used as an index into the
                    // adapter's source list; since share shows only when one item is selected,
                    // that is the selected video.
                    int intValue = ((Number) CollectionsKt.toList((LinkedHashSet) adapter.selectedIds).get(0)).intValue();
                    MediaAdapter current = fragment.adapter;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Positions index source directly, so the list must not change between
                    // selecting and acting.
                    Uri uri = ((VideoItem) ((List) current.source).get(intValue)).uri;
                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");
                    fragment.startActivity(Intent.createChooser(intent, "Share video"));
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else if (itemId == R.id.action_duplicate) {
                    // Duplicate is hidden in this mode, so this branch only closes the mode.
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    if (itemId != R.id.action_delete) {
                        // Unknown ids return false without finishing, so the mode stays open.
                        return false;
                    }
                    MediaAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Iterates a list copy of the selected positions, resolving each one to the
                    // stored content URI of its video and deleting that through the content
                    // resolver.
                    Iterator it = CollectionsKt.toList((LinkedHashSet) adapter.selectedIds).iterator();
                    while (it.hasNext()) {
                        int position = ((Number) it.next()).intValue();
                        MediaAdapter current = fragment.adapter;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Uri itemUri = ((VideoItem) ((List) current.source).get(position)).uri;
                        // A SecurityException on one item is printed and skipped, so the remaining
                        // deletes still run.
                        try {
                            fragment.requireActivity().getContentResolver().delete(itemUri, null, null);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                    // The reload queries the store again and assigns a new adapter before finish
                    // runs, so onDestroyActionMode then clears the new adapter's selection, not
                    // the old one.
                    fragment.loadVideos();
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }
                return true;
            }
            case 1: {
                int itemId = menuItem != null ? menuItem.getItemId() : -1;
                FileGalleryFragment fileGalleryFragment = (FileGalleryFragment) owner;
                if (itemId == R.id.action_share) {
                    MediaAdapter adapter = fileGalleryFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Unlike the video gallery, this branch checks the count itself and shares
                    // only when exactly one file is selected; the mode ends either way.
                    if (CollectionsKt.toList((LinkedHashSet) adapter.selectedIds).size() == 1) {
                        MediaAdapter current = fileGalleryFragment.adapter;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // The single selected position picks a ClipItem from source, and its File
                        // is what gets shared.
                        int position = ((Number) CollectionsKt.toList((LinkedHashSet) current.selectedIds).get(0)).intValue();
                        ClipItem clipItem = (ClipItem) ((List) current.source).get(position);
                        File file = clipItem.file;
                        Context context = fileGalleryFragment.requireContext();
                        // App-private files are exposed through a FileProvider whose authority is
                        // the package name plus ".provider"; getUriForFile throws
                        // IllegalArgumentException if the file lies outside the paths the provider
                        // is set up for.
                        Uri fileUri = FileProvider.getUriForFile(context, fileGalleryFragment.requireContext().getPackageName() + ".provider", file);
                        Intrinsics.checkNotNullExpressionValue(fileUri, "getUriForFile(...)");
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("video/mp4");
                        shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // chosen app read the content URI.
                        shareIntent.addFlags(1);
                        fileGalleryFragment.startActivity(Intent.createChooser(shareIntent, "Share file via"));
                    }
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    // A duplicate click also lands here and returns false, because only delete is
                    // handled in this mode.
                    if (itemId != R.id.action_delete) {
                        return false;
                    }
                    MediaAdapter adapter = fileGalleryFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Each selected position picks a ClipItem from the current source list, and
                    // its file is removed from disk directly rather than through a resolver.
                    Iterator it = CollectionsKt.toList((LinkedHashSet) adapter.selectedIds).iterator();
                    while (it.hasNext()) {
                        int position = ((Number) it.next()).intValue();
                        MediaAdapter current = fileGalleryFragment.adapter;
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        File selectedFile = ((ClipItem) ((List) current.source).get(position)).file;
                        selectedFile.delete();
                    }
                    // loadFiles rebuilds the adapter from the folder listing before finish runs,
                    // so the destroy callback clears the fresh adapter's selection.
                    fileGalleryFragment.loadFiles();
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }
                return true;
            }
            default: {
                // Any exception from the copy or delete path is logged and shown, and the mode
                // ends, instead of propagating.
                try {
                    int itemId = menuItem != null ? menuItem.getItemId() : -1;
                    ProjectListFragment fragment = (ProjectListFragment) owner;
                    // Share is tested by exclusion: any other id is handled here as duplicate or
                    // delete, and anything else returns false.
                    if (itemId != R.id.action_share) {
                        if (itemId == R.id.action_duplicate) {
                            // copySelected and deleteSelected are static helpers that take the
                            // fragment; any exception they throw falls to the outer catch, which
                            // still finishes the mode.
                            ProjectListFragment.copySelected(fragment);
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            return true;
                        } else if (itemId == R.id.action_delete) {
                            ProjectListFragment.deleteSelected(fragment);
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                            return true;
                        }
                        // An unknown id reaches this return inside the try, so the mode stays open
                        // as in the other modes.
                        return false;
                    }
                    // Failures while sharing are logged and shown, and the mode still ends.
                    try {
                        ProjectListFragment.exportSelected(fragment);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                        Toast.makeText(fragment.requireActivity(), "Export failed", Toast.LENGTH_SHORT).show();
                    }
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(((ProjectListFragment) owner).requireActivity(), "Action failed", Toast.LENGTH_SHORT).show();
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return true;
                }
            }
        }
    }
}
