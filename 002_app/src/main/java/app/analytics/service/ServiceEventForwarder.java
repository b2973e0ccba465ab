/*
 * Passes each event's origin, name, bundle and time on to the delegate, logging a RemoteException
 * as a warning instead of letting it escape.
 */
package app.analytics.service;

import android.os.Bundle;
import android.os.RemoteException;

import b.l.b.c.g.g.f1;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventForwarder implements OnEventListener {
  public final f1 delegate;

    public final AppMeasurementDynamiteService service;

  public ServiceEventForwarder(AppMeasurementDynamiteService svc, f1 fe) {
    this.service = svc;
    this.delegate = fe;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle bundle, long time) {
    try {
      this.delegate.O0(origin, name, bundle, time);

    } catch (RemoteException ex) {
      MeasurementLogger measr = this.service.b;
        // When service.b is null, the exception is dropped without a log.
        if(measr != null) {
            measr.logs().warning.logValue("Event listener threw exception", ex);
        }
    }
  }
}
