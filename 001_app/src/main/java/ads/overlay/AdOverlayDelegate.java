/*
 * Drives an activity that hosts an ad overlay described by an AdOverlayInfoParcel, passing the
 * activity's steps on to the overlay's listener and callbacks. G0 runs the start-up. It finishes
 * the activity when there is no parcel or when a saved bundle records an earlier resume. Otherwise
 * it fires the click and open callbacks only on a fresh start, then hands the launch info to
 * ServiceConfig.launch and finishes the activity if that returns false. g1 writes the resumed flag
 * into the bundle that G0 later reads, r allows a single resume, and n, o and t each send a
 * finishing activity to dispatchClosed, which reports the close at most once.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.v7;

import common.ClickCallback;
import common.FlagStore;

import launch.ServiceConfig;

import remote.WrappedObject;

import services.AppServices;

public final class AdOverlayDelegate extends Kb {
    public final Activity activity;
    public final AdOverlayInfoParcel overlayInfo;
    /**
     * Set by the first call to r, so a second call finishes the activity. g1 saves this value, so
     * a restored G0 finishes as well.
     */
    public boolean resumed = false;
    /**
     * Guards dispatchClosed so the listener hears onOverlayClosed only once, even though n, o and
     * t can each call it while the activity finishes.
     */
    public boolean closed = false;
    /**
     * Set by z. Once it is true, G0 no longer requests window feature 1.
     */
    public boolean stopped = false;

    public AdOverlayDelegate(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.overlayInfo = overlayInfo;
        this.activity = activity;

    }

    @Override // com.google.android.gms.internal.ads.Kb
    public final void A() {
        OverlayListener listener = this.overlayInfo.j;
        if (listener != null) {
            listener.onOverlayRestored();
        }
    }

    @Override // com.google.android.gms.internal.ads.Kb
    public final void B1(WrappedObject wrapper) {
    }

    @Override // com.google.android.gms.internal.ads.Kb
    public final void G0(Bundle bundle) {
        if (((Boolean) FlagStore.instance.flags.get(v7.W7)).booleanValue() && !this.stopped) {
            this.activity.requestWindowFeature(1);
        }

        boolean hasResumed = false;
        // A saved bundle with hasResumed set to true means this overlay already resumed once, so
        // the activity is finished rather than shown again.
        if (bundle != null && bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false)) {
            hasResumed = true;
        }
        AdOverlayInfoParcel adOverlayInfoParcel = this.overlayInfo;
        if (adOverlayInfoParcel == null) {
            this.activity.finish();
            return;
        }

        if (hasResumed) {
            this.activity.finish();
            return;
        }

        Activity activity = this.activity;

        LaunchIntentInfo launchInfo = adOverlayInfoParcel.b;
        Fj adCallback = adOverlayInfoParcel.B;
        // A null bundle means a fresh start rather than a recreation, so the click, t0 and open
        // callbacks fire only on that first start.
        if (bundle == null) {
            ClickCallback clickCallback = adOverlayInfoParcel.i;
            if (clickCallback != null) {
                clickCallback.onClicked();
            }
            if (adCallback != null) {
                adCallback.t0();
            }
            if (activity.getIntent() != null) {
                // The opened notice is sent unless the launching intent sets
                // shouldCallOnOverlayOpened to false.
                boolean booleanExtra = activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true);
                OverlayListener listener = adOverlayInfoParcel.j;
                if (booleanExtra && listener != null) {
                    listener.onOverlayOpened();
                }
            }
        }
        ServiceConfig serviceConfig = AppServices.instance.serviceConfig;

        LaunchTarget target = launchInfo.target;
        // launch receives the activity, the launch info, the parcel's p value and the target. A
        // false result leaves nothing to show, so the activity is closed.
        boolean launched = ServiceConfig.launch(activity, launchInfo, adOverlayInfoParcel.p, target);

        if (!launched) {
            this.activity.finish();
        }
    }


    @Override
    public final void O2(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void e() {
    }

    @Override
    public final boolean e0() {
        return false;
    }

    @Override
    public final void g1(Bundle bundle) {
        // Saves resumed under the same key that G0 checks, which ties a recreated activity to the
        // resume already seen.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.resumed);
    }

    @Override
    public final void i2(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public final void n() {
        OverlayListener listener = this.overlayInfo.j;
        if (listener != null) {
            listener.onOverlayPaused();
        }
        // Only a pause that ends the activity counts as a close.
        if (this.activity.isFinishing()) {
            dispatchClosed();
        }
    }

    @Override
    public final void o() {
        if (this.activity.isFinishing()) {
            dispatchClosed();
        }
    }

    @Override
    public final void r() {
        // A second resume finishes the activity instead of notifying the listener again.
        if (this.resumed) {
            this.activity.finish();
            return;
        }
        this.resumed = true;
        OverlayListener listener = this.overlayInfo.j;
        if (listener != null) {
            listener.onOverlayResumed();
        }

    }

    @Override
    public final void t() {
        if (this.activity.isFinishing()) {
            dispatchClosed();
        }
    }

    @Override
    public final void u() {
    }

    @Override
    public final void w() {
    }

    // Tells the listener only once that the overlay has closed.
    public final synchronized void dispatchClosed() {
        // The synchronized method and the closed flag make the check-and-set atomic, so two
        // callers cannot both notify. closed is set even when there is no listener.
        if (!this.closed) {
            OverlayListener listener = this.overlayInfo.j;
            if (listener != null) {
                listener.onOverlayClosed(4);
            }
            this.closed = true;
        }
    }

    @Override
    public final void z() {
        this.stopped = true;
    }
}
