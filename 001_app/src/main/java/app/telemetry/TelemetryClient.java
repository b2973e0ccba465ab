/*
 * Declares the telemetry API descriptor once in a static initializer and hands it, with context,
 * options and settings, to the ApiClient base.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.internal.ads.VA;

import apis.ApiClient;
import apis.ApiOptions;
import apis.ApiSettings;

import clients.ClientBuilder;

public final class TelemetryClient extends ApiClient {
    public static final VA TELEMETRY_API;

    public TelemetryClient(Context context, VA api, ApiOptions apiOptions, ApiSettings settings) {
        super(context, api, apiOptions, settings);
    }

    static {
        com.google.android.material.datepicker.c_2 calendar = new com.google.android.material.datepicker.c_2(20);
        ClientBuilder boundsParser = new ClientBuilder(3);
        // Created once when the class loads and reused by every instance.
        TELEMETRY_API = new VA("ClientTelemetry.API", boundsParser, calendar);
    }
}
