package app.export;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Activity-wide holder of the full-screen ad that free users see after inserting a page and after
 * saving a movie. Ads are a stand-in here: an ad "loads" at once and showing it displays nothing,
 * then runs the callback that follows the ad, as the callers' flow needs. It never grants a
 * purchase.
 */
public final class ExportViewModel extends ViewModel {
    /** Whether an ad is loaded and can be shown. */
    public boolean adLoaded;

    public ExportViewModel() {
        load(null, null);
    }

    /** Loads the next ad; onLoaded or onFailed runs when loading ends. */
    public final void load(Object onLoaded, Object onFailed) {
        adLoaded = true;
        run(onLoaded);
    }

    /**
     * Shows the loaded ad; onClosed runs when it is closed, onNotShown when none was loaded. The
     * next ad is loaded either way.
     */
    public final void showAd(Object onClosed, Object onNotShown) {
        if (adLoaded) {
            adLoaded = false;
            run(onClosed);
        } else {
            run(onNotShown);
        }
        load(null, null);
    }

    /** After an export (the movie saved): shows the ad as showAd does. */
    public final void record(Object onClosed, Object onNotShown) {
        showAd(onClosed, onNotShown);
    }

    private static void run(Object callback) {
        if (callback instanceof Function0) {
            ((Function0<?>) callback).invoke();
        }
    }
}
