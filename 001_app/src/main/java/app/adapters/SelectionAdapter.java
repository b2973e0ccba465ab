/*
 * Adapter for the project list with multi-selection. Each AssetItem is shown with a title, a
 * thumbnail and a check icon, and selectedPositions records which positions are selected. Each
 * bind gives the row a tap listener and a long-press listener built from the adapter and position.
 * toggleSelection keeps the fragment's action mode in step: it finishes the mode and clears the
 * fragment's field when the selection empties, and invalidates it otherwise.
 */
package app.adapters;

import com.cytatec.dranenia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bindings.SelectionBinding;
import app.gallery.ActionModeStarter;
import app.gallery.ProjectListFragment;
import model.AssetItem;


import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.layout.d0_2;

public final class SelectionAdapter extends app.layout.D_2 {

    /**
     * Kept by reference, so a() reports the list's current size.
     */
    public final List items;
    public final ProjectListFragment fragment;
    public final ToolsHost host;
    /**
     * Keeps insertion order. An empty set means the fragment should have no action mode.
     */
    public final LinkedHashSet selectedPositions;
    public ActionModeStarter actionModeStarter;

    // Toggles the selection of a position and finishes or refreshes the fragment's action mode.
    public static final void toggleSelection(SelectionAdapter selectionAdapter, int position) {
        Set selected = selectionAdapter.selectedPositions;
        // Set has no index-based remove, so remove(position) removes the boxed value itself. For
        // example, toggling 3 twice adds and then removes 3.
        if (selected.contains(position)) {
            selected.remove(position);
        } else {
            selected.add(position);
        }
        selectionAdapter.a.d(position, null);
        if (selected.isEmpty()) {
            // When the last selection goes, the mode is finished and the field cleared, so the
            // fragment no longer holds a finished mode.
            ActionMode actionMode = selectionAdapter.fragment.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            selectionAdapter.fragment.actionMode = null;
            return;
        }
        ActionMode actionMode2 = selectionAdapter.fragment.actionMode;
        if (actionMode2 != null) {
            actionMode2.invalidate();
        }
    }

    public SelectionAdapter(ArrayList list, ProjectListFragment projectListFragment, ActionModeStarter actionModeStarter) {
        super();
        Intrinsics.checkNotNullParameter(projectListFragment, "fragment");
        this.items = list;
        this.fragment = projectListFragment;
        this.host = actionModeStarter;
        this.selectedPositions = new LinkedHashSet<>();
    }

    @Override // app.layout.D_2
    public final int a() {
        return this.items.size();
    }

    @Override // app.layout.D_2
    public final void f(d0_2 holder, int position) {
        SelectionViewHolder selectionViewHolder = (SelectionViewHolder)holder;
        // Selection is looked up with holder.b() rather than the position argument. The check icon
        // is updated before the -1 test, so a holder reporting -1 only gets its icon changed and
        // keeps its old title, thumbnail and listeners.
        int adapterPosition = selectionViewHolder.b();
        SelectionAdapter adapter = selectionViewHolder.adapter;
        boolean selected = adapter.selectedPositions.contains(adapterPosition);
        SelectionBinding binding = selectionViewHolder.binding;
        ((ImageView)binding.checkIcon).setVisibility(selected ? 0 : 8);
        if (adapterPosition != -1) {
            AssetItem assetItem = (AssetItem)adapter.items.get(adapterPosition);
            ((TextView)binding.title).setText(assetItem.name);
            SelectionListener selectionListener = new SelectionListener(adapter, adapterPosition, selectionViewHolder);
            View view = (LinearLayout)binding.root;
            view.setOnClickListener(selectionListener);
            // Each project folder may hold a thumbnail.png. When it is absent, the placeholder
            // drawable is loaded into the same view instead.
            File file = new File(assetItem.path, "thumbnail.png");
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.f(view);
            ImageView thumbnail = (ImageView)binding.thumbnail;
            requestManager.n(new com.bumptech.glide.k_2(thumbnail));
            if (file.exists()) {
                com.bumptech.glide.b_2.f(view).p(file).D(thumbnail);
            } else {
                com.bumptech.glide.b_2.f(view).q(R.drawable.project_placeholder).D(thumbnail);
            }
            // Both listeners capture adapterPosition at bind time, so they act on the position the
            // row had when it was last bound.
            view.setOnLongClickListener(new LongSelectListener(adapter, adapterPosition));
        }
    }

    @Override // app.layout.D_2
    public final d0_2 g(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_project, viewGroup, false);
        // Each lookup updates missingId first, so the exception names the first of the three ids
        // not found. For example, a layout without the thumbnail reports project_thumbnail.
        int missingId = R.id.project_thumbnail;
        ImageView thumbnail = (ImageView)com.google.android.gms.internal.play_billing.C_2.h(view, R.id.project_thumbnail);
        if (thumbnail != null) {
            missingId = R.id.project_title;
            TextView title = (TextView)com.google.android.gms.internal.play_billing.C_2.h(view, R.id.project_title);
            if (title != null) {
                missingId = R.id.selected_check;
                ImageView checkIcon = (ImageView)com.google.android.gms.internal.play_billing.C_2.h(view, R.id.selected_check);
                if (checkIcon != null) {
                    SelectionBinding binding = new SelectionBinding((LinearLayout)view, thumbnail, title, checkIcon, 28);
                    return new SelectionViewHolder(this, binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }
}
