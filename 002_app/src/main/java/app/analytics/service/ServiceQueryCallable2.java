/*
 * Queries stored records for a package, origin and event name when called, returning the storage
 * result as the Callable's value.
 */
package app.analytics.service;

import java.util.concurrent.Callable;

public final class ServiceQueryCallable2 implements Callable {
  public final ServiceHandler owner;

  public final String origin;
    public final String packageName;
    public final String eventName;

  public ServiceQueryCallable2(ServiceHandler owner, String packageName, String origin, String eventName) {
    this.owner = owner;
    this.packageName = packageName;
    this.origin = origin;
    this.eventName = eventName;
  }

  @Override
  public final Object call() throws Exception {
      owner.facade.verifyState();
      ServiceInterface service = owner.facade.storage;
      // Runs after verifyState and before the query, so a storage that is not initialized is
      // caught here before queryRecords.
      ServiceFacade.requireInitialized(service);
      return service.queryRecords(this.packageName, this.origin, this.eventName);
  }
}
