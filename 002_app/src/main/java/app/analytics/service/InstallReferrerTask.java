/*
 * Asks an install referrer service about the connection's package name, checking first that it
 * runs on the scheduler's thread. A null response or any exception is only logged as an error.
 * Afterwards the thread is checked again and MeasurementLogger.ensureReady is called.
 */
package app.analytics.service;

import android.content.ServiceConnection;
import android.os.Bundle;

import app.internal.InstallReferrerService;

public final class InstallReferrerTask implements Runnable {
	public final InstallReferrerConnection installer;
	public final InstallReferrerService referrerService;
	public final ServiceConnection connection;

	public InstallReferrerTask(InstallReferrerConnection installer, InstallReferrerService referrerService, ServiceConnection connection) {
		this.installer = installer;
		this.referrerService = referrerService;
		this.connection = connection;
	}

	@Override
	public final void run() {
		InstallReferrerConnection installer = this.installer;
		PlayStoreVersionChecker checker = installer.checker;
		String packageName = installer.packageName;
		InstallReferrerService referrerService = this.referrerService;
		checker.measurementService.getScheduler().checkOnThread();
		// The request bundle carries only the package name, under the key package_name.
		Bundle request = new Bundle();
		request.putString("package_name", packageName);

		try {
			// The response is only tested for null here; its contents are not read.
			if (referrerService.getInstallReferrer(request) == null) {
				checker.measurementService.getLog().error.log("Install Referrer Service returned a null response");
			}
		} catch (Exception e) {
			checker.measurementService.getLog().error.logArg("Exception occurred while retrieving the Install Referrer", e.getMessage());
		}

		checker.measurementService.getScheduler().checkOnThread();
		MeasurementLogger.ensureReady();
		throw null;
	}
}
