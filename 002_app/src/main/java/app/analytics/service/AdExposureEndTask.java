/*
 * Runs on the worker thread to undo one begin for an ad unit, reading and updating the same
 * tracker maps as AdExposureBeginTask. When a unit's count falls to zero it logs that unit's
 * visible time. When the last visible unit ends, it also logs the overall exposure time. Both logs
 * use the screen fetched once before the count changes. An id with no count only produces an
 * error.
 */
package app.analytics.service;

import app.util.Checks;

public final class AdExposureEndTask implements Runnable {
	public final AdExposureTracker owner;
	public final String adUnitId;
	public final long timestamp;

	public AdExposureEndTask(AdExposureTracker owner, String adUnitId, long timestamp) {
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
		Integer count = (Integer) tracker.adUnitCounts.get(adUnitId);
		if (count != null) {
			ScreenInfo screen = ((AppMeasurementContext) tracker).logger.getScreenService().getCurrentScreen(false);
			int remaining = count - 1;
			// Example: two begins, then two ends; the first end stores count 1, and the second
			// reaches zero, removes the entry and logs the duration.
			if (remaining == 0) {
				tracker.adUnitCounts.remove(adUnitId);
				Long startTime = (Long) tracker.adUnitStartTimes.get(adUnitId);
				if (startTime == null) {
					((AppMeasurementContext) tracker).logger.getLog().error.log("First ad unit exposure time was never set");
				} else {
					long start = startTime.longValue();
					tracker.adUnitStartTimes.remove(adUnitId);
					tracker.logAdUnitExposure(adUnitId, timestamp - start, screen);
				}

				if (tracker.adUnitCounts.isEmpty()) {
					long exposureStart = tracker.adExposureStart;
					// Zero marks an unset overall start, because the tracker writes 0 back after
					// logging the overall exposure.
					if (exposureStart == 0) {
						((AppMeasurementContext) tracker).logger.getLog().error.log("First ad exposure time was never set");
					} else {
						tracker.logAdExposure(timestamp - exposureStart, screen);
						tracker.adExposureStart = 0;
					}
				}
			} else {
				tracker.adUnitCounts.put(adUnitId, count - 1);
			}
		} else {
			((AppMeasurementContext) tracker).logger.getLog().error.logArg("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
		}
	}
}
