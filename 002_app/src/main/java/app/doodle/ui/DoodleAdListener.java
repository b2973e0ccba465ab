/*
 * Subclass of l whose c callback drops the DoodleMainActivity's current interstitialAd and asks
 * the activity to load another one; a and b do nothing.
 */
package app.doodle.ui;

import b.l.b.c.a.a;
import b.l.b.c.a.l;

import com.cytatec.doodlify.DoodleMainActivity;

public class DoodleAdListener extends l {
    public final DoodleMainActivity activity;

    public DoodleAdListener(DoodleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(a aVar) {
    }

    @Override
    public void c() {
        // The field is cleared before loadInterstitialAd runs, so the activity holds no reference
        // to the finished ad while the next one loads.
        this.activity.interstitialAd = null;
        this.activity.loadInterstitialAd();
    }
}
