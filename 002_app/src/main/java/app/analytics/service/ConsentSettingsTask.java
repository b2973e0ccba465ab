/*
 * Passes the held app metadata to the bound measurement service's endSession, then reports success
 * to the uploader; with no service bound, or on RemoteException, only an error is logged and the
 * success callback is skipped.
 */
package app.analytics.service;

import android.os.RemoteException;

import app.util.Checks;

public final class ConsentSettingsTask implements Runnable {
	public final EventUploader owner;
	public final AppMetadata consent;

	public ConsentSettingsTask(EventUploader owner, AppMetadata consent) {
		this.owner = owner;
		this.consent = consent;
	}

	@Override
	public final void run() {
		EventUploader uploader = this.owner;
		MeasurementService service = uploader.service;
		if (service == null) {
			((AppMeasurementContext) uploader).logger.getLog().error.log("Failed to send consent settings to service");
		} else {
			try {
				Checks.checkNotNull(this.consent);
				service.endSession(this.consent);
				this.owner.onServiceCallSucceeded();
			} catch (RemoteException e) {
				((AppMeasurementContext) this.owner).logger.getLog().error.logArg("Failed to send consent settings to the service", e);
			}
		}
	}
}
