/*
 * Prepares the owner's engine and makes sure its store is initialized, then returns the store's
 * count for the package name, app id and origin; ServiceQueryCallable follows the same steps but
 * calls query.
 */
package app.analytics.service;

import java.util.concurrent.Callable;

public final class ServiceCountCallable implements Callable {
	public final ServiceHandler owner;
	public final String packageName;
	public final String appId;
	public final String origin;

	public ServiceCountCallable(ServiceHandler owner, String packageName, String appId, String origin) {
		this.owner = owner;
		this.packageName = packageName;
		this.appId = appId;
		this.origin = origin;
	}

	@Override
	public final Object call() {
		this.owner.engine.prepare();
		MeasurementStore store = this.owner.engine.store;
		MeasurementEngine.ensureInitialized(store);
		return store.count(this.packageName, this.appId, this.origin);
	}
}
