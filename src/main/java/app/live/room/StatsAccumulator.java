package app.live.room;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableReduceWithSingle;

public final class StatsAccumulator<T, R> implements Function {
    public static final StatsAccumulator INSTANCE = new StatsAccumulator<>();

    @Override
    public Object apply(Object obj) {
        Observable reports = (Observable) obj;
        StatsCallable statsCallable = StatsCallable.INSTANCE;
        StatsReportMerger statsReportMerger = StatsReportMerger.INSTANCE;
        ObjectHelper.requireNonNull(statsCallable, "seedSupplier is null");
        ObjectHelper.requireNonNull(statsReportMerger, "reducer is null");
        // Folds all reports into one ListenerStats seeded by StatsCallable. The result is emitted
        // only after the report stream completes.
        return new ObservableReduceWithSingle<>(reports, statsCallable, statsReportMerger);
    }
}
