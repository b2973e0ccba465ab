/*
 * Sends one event to the measurement service on a worker thread, or logs and discards it when the
 * uploader has no service attached.
 */
package app.analytics.service;

public final class EventUploadTask implements Runnable {
  public final AppMetadata payload;
  public final boolean skipParams;
  public final EventUploader uploader;
  public final EventParcel eventParams;

  public EventUploadTask(EventUploader uploader, AppMetadata payload, boolean skip, EventParcel params, String eventName) {
    this.uploader = uploader;
    this.payload = payload;
    this.skipParams = skip;
    this.eventParams = params;
  }

  @Override
  public final void run() {
      EventUploader uploader = this.uploader;
      MeasurementService service = uploader.service;
      if (service == null) {
          ((AppMeasurementContext)uploader).measurement.logs().error.log("Discarding data. Failed to send event to service");
          return;
      } else {
          n.z.v_2.H(payload);
          // With skipParams set, null goes in place of the event parameters, so sendToService
          // receives only the payload.
          uploader.sendToService(service, skipParams ? null : eventParams, payload);
          uploader.markServiceActive();
      }
  }
}
