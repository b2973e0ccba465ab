package com.cytatec.doodlify.utility;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyStateObserver extends RecyclerView.g {

	public final RecyclerViewEmptySupport owner;

	public EmptyStateObserver(RecyclerViewEmptySupport owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Each of these callbacks only rechecks whether the owner's list is empty.
	 */
	@Override
	public void a() {
		this.owner.checkIfEmpty();
	}

	@Override
	public void c(int positionStart, int itemCount) {
		this.owner.checkIfEmpty();
	}

	@Override
	public void e(int positionStart, int itemCount) {
		this.owner.checkIfEmpty();
	}
}
