/*
 * Tells whether the installed Play Store package meets a minimum version, returning false whenever
 * the check cannot be made.
 */
package app.analytics.service;

import b.l.b.c.d.s.a;
import b.l.b.c.d.s.b_2;

public final class PlayStoreVersionChecker {

    public final MeasurementLogger measurementService;

    public PlayStoreVersionChecker(ServiceFacade svc) {
        measurementService = svc.measurement;
    }

    public final boolean isPlayStoreVersionSupported() {
        boolean ret = false;
        try {
            a info = b_2.a(this.measurementService.context);
            if(info == null) {
                measurementService.logs().info.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            } else {
                // Flag 128 is PackageManager.GET_META_DATA. A missing package makes getPackageInfo
                // throw, which the catch below logs, leaving the result false.
                ret = info.a.getPackageManager().getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
            }
        } catch (Exception t1) {
            measurementService.logs().info.logValue("Failed to retrieve Play Store version for Install Referrer", t1);
        }
        return ret;
    }
}
