/*
 * Single shared instance implementing c whose a method hands each value it receives straight to
 * DraneniaApplication.onAdsInitialized.
 */
package app.bridge;

import b.l.b.c.a.y.b_2;
import b.l.b.c.a.y.c;

import com.cytatec.doodlify.Application.DraneniaApplication;

public final class AppEventBridge implements c {
    public static final AppEventBridge INSTANCE = new AppEventBridge();

    private AppEventBridge() {}

    @Override
    public final void a(b_2 it) {
        DraneniaApplication.onAdsInitialized(it);
    }
}
