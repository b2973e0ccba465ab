/*
 * Application startup that, in onCreate, registers AdsInitListener.INSTANCE with the object from
 * ju.a() and then builds the billing holder. While holding the lock on adsManager.b_4, one of
 * three branches runs. If flag d is set, the listener is queued in a_5. Otherwise, if flag e is
 * set, the listener is called at once with c(). Otherwise d is set and the setup calls run in a
 * fixed order. BillingHolder then gets the process-wide BillingDataSource and wraps it in a
 * BillingHelper, reachable through the billing field.
 */
package com.cytatec.doodlify.Application;

import android.app.Application;
import android.os.RemoteException;

import app.doodle.ui.ads.AdsInitListener;
import app.doodle.ui.billing.BillingHelper;
import b.l.b.c.a.q_2;
import b.l.b.c.d.r.f;
import b.l.b.c.e.b_2;
import b.l.b.c.g.a.av;
import b.l.b.c.g.a.gu;
import b.l.b.c.g.a.hu;
import b.l.b.c.g.a.iu;
import b.l.b.c.g.a.ju;
import b.l.b.c.g.a.o60;
import b.l.b.c.g.a.pv;
import b.l.b.c.g.a.qr;
import b.l.b.c.g.a.s60;
import b.l.b.c.g.a.ug0;
import b.l.b.c.g.a.xv;

import com.cytatec.doodlify.billing.BillingDataSource;

public class DraneniaApplication extends Application {

    public static void onAdsInitialized(b.l.b.c.a.y.b_2 initializationStatus) {
    }

    /**
     * Inner class, so that it can pass DraneniaApplication.this as the application to
     * BillingDataSource.
     */
    public class BillingHolder {

        public final BillingDataSource dataSource;

        public final BillingHelper billingHelper;

        public BillingHolder() {
            DraneniaApplication application = DraneniaApplication.this;
            String[] productIds = BillingHelper.productIds;
            // lazily create the shared billing data source
            if (BillingDataSource.instance == null) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from replacing an instance another thread has just created.
                synchronized (BillingDataSource.class) {
                    if (BillingDataSource.instance == null) {
                        BillingDataSource.instance = new BillingDataSource(application, productIds, null, null);
                    }
                }
            }
            this.dataSource = BillingDataSource.instance;
            billingHelper = new BillingHelper(dataSource);
        }
    }
    public BillingHolder billing;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the mobile ads SDK
        AdsInitListener listener = AdsInitListener.INSTANCE;
        ju adsManager = ju.a();
        // All three branches read and change d under this lock, so the check of d and the setting
        // of d cannot interleave with another caller that locks the same object.
        synchronized (adsManager.b_4) {
            if (adsManager.d) {
                ju.a().a_5.add(listener);
            } else if (adsManager.e) {
                listener.a(adsManager.c());
            } else {
                // d is set before any setup call, so a caller arriving while setup is under way
                // takes the first branch and only queues its listener.
                adsManager.d = true;
                ju.a().a_5.add(listener);
                try {
                    if (o60.b == null) {
                        o60.b = new o60();
                    }
                    o60.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c.k5(new iu(adsManager));
                    adsManager.c.D5(new s60());
                    adsManager.c.b();
                    adsManager.c.V1(null, new b_2(null));
                    // The configuration is passed on, wrapped in av, only when field a or field b
                    // of f_3 differs from -1. When both are -1 nothing is sent. A RemoteException
                    // here is handed to f.u3, and the rest of the setup continues.
                    if (adsManager.f_3.a != -1 || adsManager.f_3.b != -1) {
                        q_2 requestConfiguration = adsManager.f_3;
                        try {
                            adsManager.c.H5(new av(requestConfiguration));
                        } catch (RemoteException e) {
                            f.u3("Unable to set request configuration parcel.", e);
                        }
                    }
                    xv.a(this);
                    pv<Boolean> flag = xv.i3;
                    // Only when the xv.i3 flag reads false and b() does not end in "0" are a hu
                    // stored in g and a gu with the listener posted to ug0.b_4.
                    if (!qr.d.c.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
                        f.m3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new hu(adsManager);
                        ug0.b_4.post(new gu(adsManager, listener));
                    }
                } catch (RemoteException e) {
                    f.I3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // billing stays null until onCreate reaches this line, after the whole ads block has
        // finished.
        billing = new BillingHolder();
    }
}
