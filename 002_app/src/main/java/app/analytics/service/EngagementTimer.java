/*
 * Measures user engagement time and logs it as an _e event, with the duration in _et plus screen
 * parameters. recordEngagement must run on the worker thread after initialization. It refreshes
 * the stored last-engagement time and enforces a 1000 ms minimum unless forced, then moves the
 * interval start and restarts a one-hour timeout.
 */
package app.analytics.service;

import android.os.Bundle;

import app.internal.EngagementFlags;

/**
 * Automatic user engagement (_e) event recorder.
 */
public final class EngagementTimer {
	public final SessionTracker owner;
	public final ScheduledTask timer;
	public long startTime;
	/**
	 * When the call is not a new session, the reported duration is measured from this time instead
	 * of from startTime.
	 */
	public long lastEventTime;

	public EngagementTimer(SessionTracker owner) {
		this.owner = owner;
		this.timer = new EngagementTimeout(this, ((AppMeasurementContext) owner).logger);
		long t = ((AppMeasurementContext) owner).logger.clock.elapsedRealtime();
		this.lastEventTime = t;
		this.startTime = t;
	}

	public final boolean recordEngagement(boolean force, boolean isNewSession, long timestamp) {
		boolean screenFlag = true;
		((WorkerThreadComponent) this.owner).checkOnWorkerThread();
		((InitializableComponent) this.owner).checkInitialized();
		EngagementFlags.isEnabled();
		MeasurementLogger runtime;
		LongPreference lastEngagement;
		// With the engagement flag on, the stored time is written only while data collection is
		// enabled; with the flag off it is written unconditionally.
		if (((AppMeasurementContext) this.owner).logger.config.isEnabled((String) null, Flags.ENGAGEMENT_TIME_FLAG)) {
			if (((AppMeasurementContext) this.owner).logger.isDataCollectionEnabled()) {
				runtime = ((AppMeasurementContext) this.owner).logger;
				lastEngagement = runtime.getStorage().lastEngagementTime;
				runtime = ((AppMeasurementContext) this.owner).logger;
				lastEngagement.set(runtime.clock.currentTimeMillis());
			}
		} else {
			runtime = ((AppMeasurementContext) this.owner).logger;
			lastEngagement = runtime.getStorage().lastEngagementTime;
			runtime = ((AppMeasurementContext) this.owner).logger;
			lastEngagement.set(runtime.clock.currentTimeMillis());
		}

		long elapsed = timestamp - this.startTime;
		// Example: startTime 5000, timestamp 5600, not forced: elapsed is 600, under 1000, so
		// nothing is logged and no state changes.
		if (!force && elapsed < 1000L) {
			((AppMeasurementContext) this.owner).logger.getLog().verbose.logArg("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
			return false;
		} else {
			if (!isNewSession) {
				elapsed = timestamp - this.lastEventTime;
				this.lastEventTime = timestamp;
			}

			((AppMeasurementContext) this.owner).logger.getLog().verbose.logArg("Recording user engagement, ms", elapsed);
			Bundle params = new Bundle();
			params.putLong("_et", elapsed);
			if (!((AppMeasurementContext) this.owner).logger.config.isScreenFlagEnabled()) {
				screenFlag = false;
			}

			MeasurementUtils.addScreenParameters(((AppMeasurementContext) this.owner).logger.getScreenService().getCurrentScreen(screenFlag ^ true), params, true);
			if (!((AppMeasurementContext) this.owner).logger.config.isEnabled((String) null, Flags.FIRST_RUN_FLAG) && isNewSession) {
				params.putLong("_fr", 1L);
			}

			// With the first-run flag off, a new session logs _e carrying _fr=1; with it on,
			// new-session calls skip the event but still reset the start and timer.
			if (!((AppMeasurementContext) this.owner).logger.config.isEnabled((String) null, Flags.FIRST_RUN_FLAG) || !isNewSession) {
				((AppMeasurementContext) this.owner).logger.getEventLogger().logEvent("auto", "_e", params);
			}

			this.startTime = timestamp;
			this.timer.cancel();
			this.timer.schedule(3600000L);
			return true;
		}
	}
}
