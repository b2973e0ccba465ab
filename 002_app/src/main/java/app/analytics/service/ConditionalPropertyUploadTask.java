/*
 * Sends one conditional user property to the measurement service, or logs and drops it when the
 * uploader has no service attached.
 */
package app.analytics.service;

public final class ConditionalPropertyUploadTask implements Runnable {

    public final EventUploader uploader;
  public final AppMetadata payload;
  public final ConditionalProperty property;
  public final boolean persistent;

  public ConditionalPropertyUploadTask(EventUploader uploader, AppMetadata payload, boolean persist, ConditionalProperty prop, ConditionalProperty extra) {
    this.uploader = uploader;
    this.payload = payload;
    this.persistent = persist;
    this.property = prop;
  }

  @Override
  public final void run() {
      EventUploader uploader = this.uploader;
      MeasurementService service = uploader.service;
      if(service == null) {
          ((AppMeasurementContext)uploader).measurement.logs().error.log("Discarding data. Failed to send conditional user property to service");
      } else {

          n.z.v_2.H(payload);
          // When persistent is true the property is replaced by null, so sendToService gets the
          // payload with an empty property slot.
          uploader.sendToService(service, persistent ? null : property, payload);
          uploader.markServiceActive();
      }
  }
}
