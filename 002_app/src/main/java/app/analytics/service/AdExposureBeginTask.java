/*
 * Runs on the worker thread to record that an ad unit became visible, updating the tracker's
 * shared count and start-time maps that AdExposureEndTask later drains. When no unit is visible
 * yet, this timestamp also becomes the overall exposure start.
 */
package app.analytics.service;

import java.util.Map;

import app.util.Checks;

public final class AdExposureBeginTask implements Runnable {
	public final AdExposureTracker owner;
	public final String adUnitId;
	public final long timestamp;

	public AdExposureBeginTask(AdExposureTracker owner, String adUnitId, long timestamp) {
		this.owner = owner;
		this.adUnitId = adUnitId;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		AdExposureTracker tracker = this.owner;
		String adUnitId = this.adUnitId;
		long timestamp = this.timestamp;
		((WorkerThreadComponent) tracker).checkOnWorkerThread();
		Checks.checkNotEmpty(adUnitId);
		if (tracker.adUnitCounts.isEmpty()) {
			tracker.adExposureStart = timestamp;
		}

		Integer count = (Integer) tracker.adUnitCounts.get(adUnitId);
		Map target;
		Object value;
		if (count != null) {
			target = tracker.adUnitCounts;
			value = count + 1;
		} else if (tracker.adUnitCounts.size() >= 100) {
			((AppMeasurementContext) tracker).logger.getLog().warning.log("Too many ads visible");
			return;
		} else {
			tracker.adUnitCounts.put(adUnitId, 1);
			target = tracker.adUnitStartTimes;
			value = timestamp;
		}

		target.put(adUnitId, value);
	}
}
