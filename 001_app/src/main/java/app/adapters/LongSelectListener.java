package app.adapters;

import android.view.View;

/**
 * A long press on a project of the projects tab: toggles the project and starts the selection
 * action mode (through the adapter's host, ActionModeStarter).
 */
public final class LongSelectListener implements View.OnLongClickListener {
    public final SelectionAdapter adapter;
    public final int position;

    public LongSelectListener(SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        SelectionAdapter.toggleSelection(adapter, position);
        adapter.host.startActionMode2();
        return true;
    }
}
