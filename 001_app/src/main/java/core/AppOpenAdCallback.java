package core;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen callback of a shown app-open ad (kind 0). A shown ad uses up one of the
 * manager's shows; when it is gone (dismissed or failed), the manager drops it, the listener is
 * told, and the next ad is loaded for a later start.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final AppOpenAdManager.OnShowAdCompleteListener listener;
    public final Activity activity;
    public final int kind;

    public AppOpenAdCallback(AppOpenAdManager manager, AppOpenAdManager.OnShowAdCompleteListener listener, Activity activity, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        manager.showsLeft--;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(String error) {
        finish();
    }

    private void finish() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
