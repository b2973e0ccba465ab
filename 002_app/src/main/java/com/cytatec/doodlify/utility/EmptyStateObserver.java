/*
 * Forwards adapter data changes to its RecyclerViewEmptySupport owner. Whole-data changes, range
 * insertions and range removals each call checkIfEmpty, so the owner re-checks its empty state
 * after every such update.
 */
package com.cytatec.doodlify.utility;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

	public final RecyclerViewEmptySupport owner;

	public EmptyStateObserver(RecyclerViewEmptySupport owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		this.owner.checkIfEmpty();
	}

	@Override
	public void onItemRangeInserted(int positionStart, int itemCount) {
		this.owner.checkIfEmpty();
	}

	@Override
	public void onItemRangeRemoved(int positionStart, int itemCount) {
		this.owner.checkIfEmpty();
	}
}
