package app.main.core.ui.room;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error consumer of the live room's subscriber stats stream: logs the error.
 */
public final class StatsReportErrorConsumer implements Consumer<Throwable> {
    public static final StatsReportErrorConsumer INSTANCE = new StatsReportErrorConsumer();

    private StatsReportErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "subscriber stats error");
    }
}
