/*
 * Wraps a call to the tracker's resetExposure with a captured timestamp, so the call can run later
 * as a Runnable.
 */
package app.analytics.service;

public final class DeferredResetTask implements Runnable {
	public final AdExposureTracker owner;
	public final long timestamp;

	public DeferredResetTask(AdExposureTracker owner, long timestamp) {
		this.owner = owner;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		this.owner.resetExposure(this.timestamp);
	}
}
