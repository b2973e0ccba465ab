/*
 * Writes a new default data-collection value to the owner's logger, logs diagnostics comparing it
 * with the earlier and effective states, then calls onDataCollectionChanged on the owner.
 */
package app.analytics.service;

public final class DataCollectionTask implements Runnable {
	public final SessionHandler owner;
	public final boolean enabled;

	public DataCollectionTask(SessionHandler owner, boolean enabled) {
		this.owner = owner;
		this.enabled = enabled;
	}

	@Override
	public final void run() {
		// Both states are read before the write so they can be compared with the logger's state
		// after it.
		boolean wasEnabled = ((AppMeasurementContext) this.owner).logger.isDataCollectionEnabled();
		boolean defaultEnabled = ((AppMeasurementContext) this.owner).logger.isDefaultDataCollectionEnabled();
		((AppMeasurementContext) this.owner).logger.defaultDataCollection = this.enabled;
		if (defaultEnabled == this.enabled) {
			((AppMeasurementContext) this.owner).logger.getLog().verbose.logArg("Default data collection state already set to", this.enabled);
		}

		// Info is logged if the effective state stayed the same, or if it now differs from the
		// stored default.
		if (((AppMeasurementContext) this.owner).logger.isDataCollectionEnabled() == wasEnabled || ((AppMeasurementContext) this.owner).logger.isDataCollectionEnabled() != ((AppMeasurementContext) this.owner).logger.isDefaultDataCollectionEnabled()) {
			((AppMeasurementContext) this.owner).logger.getLog().info.logArgs("Default data collection is different than actual status", this.enabled, wasEnabled);
		}

		this.owner.onDataCollectionChanged();
	}
}
