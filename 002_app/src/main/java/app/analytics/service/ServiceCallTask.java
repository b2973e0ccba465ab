/*
 * Runs owner.facade.handleApp for one app's metadata on a worker thread, after verifyState on the
 * same facade.
 */
package app.analytics.service;

public final class ServiceCallTask implements Runnable {
  public final ServiceHandler owner;

    public final AppMetadata eventData;

  public ServiceCallTask(ServiceHandler owner, AppMetadata eventData) {
    this.owner = owner;
    this.eventData = eventData;
  }

  @Override
  public final void run() {
      owner.facade.verifyState();
      owner.facade.handleApp(eventData);
  }
}
