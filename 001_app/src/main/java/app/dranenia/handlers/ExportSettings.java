package app.dranenia.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callbacks DraneniaFragment hands to ExportViewModel.record after a free user's movie is
 * saved: nothing more happens once the ad is closed or not shown.
 */
public final class ExportSettings implements Function0<Unit> {
    public static final ExportSettings MOVIE_SAVED = new ExportSettings(0);
    public static final ExportSettings FREE_USER = new ExportSettings(1);

    public final int kind;

    private ExportSettings(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
