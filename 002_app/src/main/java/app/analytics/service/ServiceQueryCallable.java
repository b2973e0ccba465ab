/*
 * Prepares the owner's engine before reading its store field, makes sure the store is initialized,
 * then returns the store's query result for the package name, app id and origin.
 */
package app.analytics.service;

import java.util.concurrent.Callable;

public final class ServiceQueryCallable implements Callable {
	public final ServiceHandler owner;
	public final String packageName;
	public final String appId;
	public final String origin;

	public ServiceQueryCallable(ServiceHandler owner, String packageName, String appId, String origin) {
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
		return store.query(this.packageName, this.appId, this.origin);
	}
}
