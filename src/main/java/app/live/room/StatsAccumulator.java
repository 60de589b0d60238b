/*
 * Folds an Observable of ListenerStatsReport into one ListenerStats. Each subscription gets a
 * fresh seed from StatsCallable, StatsReportMerger adds every report to it, and the Single emits
 * only after the reports complete. An empty stream yields the untouched seed, and an error in the
 * reports fails the Single.
 */
package app.live.room;

import app.media2.ListenerStats;
import app.media2.ListenerStatsReport;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableReduceWithSingle;

public final class StatsAccumulator implements Function<Observable<ListenerStatsReport>, Single<ListenerStats>> {
    public static final StatsAccumulator INSTANCE = new StatsAccumulator();

    @Override
    public Single<ListenerStats> apply(Observable<ListenerStatsReport> obj) {
        Observable reports = (Observable) obj;
        StatsCallable statsCallable = StatsCallable.INSTANCE;
        StatsReportMerger statsReportMerger = StatsReportMerger.INSTANCE;
        ObjectHelper.requireNonNull(statsCallable, "seedSupplier is null");
        ObjectHelper.requireNonNull(statsReportMerger, "reducer is null");
        return new ObservableReduceWithSingle<>(reports, statsCallable, statsReportMerger);
    }
}
