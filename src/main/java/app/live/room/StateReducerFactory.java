/*
 * Turns an Observable into a Single that folds all of its items into one value. The fold starts
 * from a seed supplied by StatsCallable and combines each item with StatsReportMerger.
 */
package app.live.room;

public final class StateReducerFactory<T, R> implements io.reactivex.functions.Function {
    public static final StateReducerFactory INSTANCE = new StateReducerFactory<>();

    @Override
    public Object apply(Object obj) {
        io.reactivex.Observable source = (io.reactivex.Observable) obj;
        if (source == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "it");
            throw null;
        }
        StatsCallable seedSupplier = StatsCallable.INSTANCE;
        StatsReportMerger reducer = StatsReportMerger.INSTANCE;
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(seedSupplier, "seedSupplier is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(reducer, "reducer is null");
        // The seed supplier is called for each subscription. The Single emits only after the
        // source completes, so a source that never completes never yields a result.
        return new io.reactivex.internal.operators.observable.ObservableReduceWithSingle<>(source, seedSupplier, reducer);
    }
}
