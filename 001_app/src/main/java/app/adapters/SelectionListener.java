package app.adapters;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.cytatec.dranenia.R;

import app.gallery.ProjectListFragment;

import model.AssetItem;

import ui.listeners.CreateProjectViewModel;

/**
 * A tap on a project of the projects tab. While a selection exists it toggles the project;
 * otherwise it opens the project in the editor: the shared CreateProjectViewModel is told the
 * project comes from disk ("isFromProject", "selectedProject", projectName), and the home screen
 * navigates to the editor.
 */
public final class SelectionListener implements View.OnClickListener {
    public final SelectionAdapter adapter;
    public final int position;
    public final SelectionViewHolder holder;

    public SelectionListener(SelectionAdapter adapter, int position, SelectionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (!adapter.selectedPositions.isEmpty()) {
            SelectionAdapter.toggleSelection(adapter, position);
            return;
        }
        ProjectListFragment fragment = adapter.fragment;
        AssetItem assetItem = (AssetItem) adapter.items.get(position);
        CreateProjectViewModel viewModel = (CreateProjectViewModel) fragment.importViewModel.getValue();
        viewModel.savedState.set("isFromProject", Boolean.TRUE);
        viewModel.savedState.set("selectedProject", assetItem);
        viewModel.projectName.g(assetItem.name);
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Only from the home screen, so a second tap while leaving does nothing.
        if (destination != null && destination.getId() == R.id.FirstFragment) {
            navController.navigate(R.id.action_FirstFragment_to_draneniaFragment);
        }
    }
}
