package app.main.core.ui.room;

import io.reactivex.functions.Action;
import timber.log.Timber;

/**
 * Runs when the live room's subscriber stats stream ends; it only logs that it ended.
 */
public final class StatsReportComplete implements Action {
    public static final StatsReportComplete INSTANCE = new StatsReportComplete();

    private StatsReportComplete() {
    }

    @Override
    public void run() {
        Timber.d("subscriber stats completed");
    }
}
