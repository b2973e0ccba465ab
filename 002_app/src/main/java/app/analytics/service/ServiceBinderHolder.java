/*
 * Keeps an AppMeasurementDynamiteService and a ServiceCallback together in final fields, so the
 * pair can be passed and stored as one.
 */
package app.analytics.service;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.internal.ServiceCallback;

public final class ServiceBinderHolder {
	public final AppMeasurementDynamiteService service;
	public final ServiceCallback callback;

	public ServiceBinderHolder(AppMeasurementDynamiteService service, ServiceCallback callback) {
		this.service = service;
		this.callback = callback;
	}
}
