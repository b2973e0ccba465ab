/*
 * Fetches conditional properties from the connected measurement service on a worker thread and
 * hands the list back through a shared AtomicReference. All work runs while holding the
 * reference's monitor, and the finally block notifies it, so a thread waiting on the same object
 * wakes once a result is set, including after the early return. When no service is attached or the
 * remote call fails, an empty list is stored, so the waiter gets a list rather than the earlier
 * value.
 */
package app.analytics.service;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyFetchTask implements Runnable {
  public final String appId;
  public final AtomicReference resultHolder;
  public final EventUploader uploader;
  public final String origin;
  public final AppMetadata appInfo;

  public ConditionalPropertyFetchTask(EventUploader uploader0, AtomicReference resultHolder, String appId, String origin, AppMetadata appInfo) {
      this.uploader = uploader0;
    this.resultHolder = resultHolder;
    this.appId = appId;
    this.origin = origin;
    this.appInfo = appInfo;
  }

  @Override
  public final void run() {
    synchronized (this.resultHolder) {
      try {
          MeasurementService service = uploader.service;
          if(service == null) {
              ((AppMeasurementContext)uploader).measurement.logs().error.logValues("(legacy) Failed to get conditional properties; not connected to service", null, this.appId, this.origin);
              resultHolder.set(Collections.emptyList());
            return;
          }

          List rslt;
          if (TextUtils.isEmpty(null)) {
              n.z.v_2.H(this.appInfo);
              rslt = service.getConditionalProperties(this.appId, this.origin, this.appInfo);
          } else {
              rslt = service.getConditionalPropertiesByOrigin(null, this.appId, this.origin);
          }

          resultHolder.set(rslt);
          // Runs only after a remote call that returned without exception.
          uploader.markServiceActive();
      } catch (RemoteException e1) {
          ((AppMeasurementContext)uploader).measurement.logs().error.logValues("(legacy) Failed to get conditional properties; remote exception", null, this.appId, e1);
          resultHolder.set(Collections.emptyList());
      } finally {
          // Wake the thread waiting on the result.
          resultHolder.notify();
      }

    }
  }
}
