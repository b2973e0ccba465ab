/*
 * Configures a bound-service client for the client telemetry service by overriding hooks of the
 * ServiceClient base: the service descriptor and start action strings, a fixed minimum service
 * version, the feature set, and how a binder becomes an interface.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.ads.T4_2;

import features.Feature;

import featurelists.FeatureSets;

import apis.ClientSettings;
import apis.ConnectionFailedListener;

import services.ServiceClient;
import services.TelemetryConfig;

/**
 * Service client for the client telemetry service.
 */
public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryConfig telemetryConfig;

    public TelemetryServiceClient(Context context, Looper looper, T4_2 connectionCallbacks, TelemetryConfig config, ConnectionFailedListener connectionFailedListener, ClientSettings settings) {
        // The constant 270 and the connection callbacks go to the base class; the config is kept
        // for request extras.
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, settings);
        telemetryConfig = config;
    }

    @Override
    public final Bundle getRequestExtras() {
        // getClass throws on a null config, and the returned extras bundle is always empty.
        telemetryConfig.getClass();
        return new Bundle();
    }

    @Override
    public final int getMinimumVersion() {
        return 203400000;
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }

    @Override
    public final Feature[] getFeatures() {
        return FeatureSets.telemetryFeatures;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createInterface(IBinder iBinder) {
        TelemetryServiceProxy telemetryServiceProxy;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            telemetryServiceProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // Uses the local interface when the binder is in this process and already implements
            // the proxy type; otherwise it wraps the binder in a new proxy with the same
            // descriptor.
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
            }
        }
        return telemetryServiceProxy;
    }
}
