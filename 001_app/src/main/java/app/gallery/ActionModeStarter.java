/*
 * Lets the selection adapter open the fragment's contextual action mode through ToolsHost,
 * starting a new mode only while the fragment holds none, so further selections reuse the active
 * one.
 */
package app.gallery;

import app.adapters.ToolsHost;

public final class ActionModeStarter implements ToolsHost {
    public final ProjectListFragment activity;

    public ActionModeStarter(ProjectListFragment projectListFragment) {
        this.activity = projectListFragment;
    }

    @Override
    public void startActionMode2() {
        ProjectListFragment projectListFragment = this.activity;
        // A second start request while a mode is active does nothing, because the field stays set.
        if (projectListFragment.actionMode == null) {
            projectListFragment.actionMode = projectListFragment.requireActivity().startActionMode(projectListFragment.actionModeCallback);
        }
    }
}
