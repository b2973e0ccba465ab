/*
 * Shows the files of a fixed folder under the app's internal files directory as a two-column grid
 * and owns the selection mode for that grid. onCreateView inflates the layout and stores the
 * binding, onViewCreated lists the files, and onDestroyView clears the binding so later loads
 * return early. Each load rebuilds the item list and a new MediaAdapter, which ActionModeCallback
 * in file mode reads to share and delete.
 */
package app.gallery;

import com.cytatec.dranenia.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FileGalleryBinding;
import com.google.android.gms.internal.play_billing.C_2;

import fragments.BaseFragment;


import comparators.TrackComparator;


import items.ClipItem;

import callbacks.ItemCallback;

import app.adapters.MediaAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileGalleryFragment extends BaseFragment {
    public FileGalleryBinding binding;
    /**
     * Replaced on every loadFiles call; ActionModeCallback reads it and throws if it was never
     * set.
     */
    public MediaAdapter adapter;
    public ActionMode actionMode;
    /**
     * Mode 1 ties the callback to this fragment's adapter and its file-based share and delete.
     */
    public final ActionModeCallback selectionCallback = new ActionModeCallback(1, this);

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        loadFiles();
    }

    public final void loadFiles() {
        // The view may be gone (binding cleared in onDestroyView) when a late call arrives.
        if (binding == null) {
            return;
        }
        // Files come from the app's internal files directory, not from its cache directory.
        File cacheDir = requireContext().getFilesDir();
        File file = new File(cacheDir, "Dranenia");
        ArrayList list = new ArrayList();
        // A missing folder, or a null listing (not a directory or an I/O error), leaves the list
        // empty, and the grid still gets an adapter with no items.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                ArrayList existing = new ArrayList();
                // Entries that no longer exist when checked are dropped before sorting.
                for (File obj : files) {
                    if (obj.exists()) {
                        existing.add(obj);
                    }
                }
                // The sorted order becomes the grid order and the positions that selection, share
                // and delete index into.
                Iterator it = CollectionsKt.sortedWith(existing, new TrackComparator(9)).iterator();
                while (it.hasNext()) {
                    File entry = (File) it.next();
                    String name = entry.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    list.add(new ClipItem(name, entry));
                }
            }
        }
        FileGalleryBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        requireContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView recyclerView = (RecyclerView) binding2.j;
        recyclerView.setLayoutManager(gridLayoutManager);
        ItemCallback pVar = new ItemCallback(this, 28);
        // A new adapter starts with an empty selection, so any earlier selection is gone after a
        // reload.
        this.adapter = new MediaAdapter(list, this, pVar);
        FileGalleryBinding current = binding;
        Intrinsics.checkNotNull(current);
        MediaAdapter mediaAdapter = this.adapter;
        if (mediaAdapter != null) {
            ((RecyclerView) current.j).setAdapter(mediaAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_file_gallery, container, false);
        // Throws with the resource name when the layout lacks the recycler view, so a layout
        // mismatch fails as the view is created.
        RecyclerView recyclerView = (RecyclerView) C_2.h(inflate, R.id.recycler_view);
        if (recyclerView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout root = (FrameLayout) inflate;
        binding = new FileGalleryBinding(root, 17, recyclerView);
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, loadFiles returns early instead of touching a destroyed view.
        this.binding = null;
    }
}
