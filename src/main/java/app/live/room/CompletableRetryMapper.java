/*
 * Turns each Completable into an Observable that completes normally even when the source fails, so
 * a failure never reaches a downstream concatMap as an error.
 */
package app.live.room;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class CompletableRetryMapper<T, R> implements Function {
    public static final CompletableRetryMapper INSTANCE = new CompletableRetryMapper<>();

    @Override
    public Object apply(Object obj) {
        Completable completable = (Completable) obj;
        return completable.onErrorComplete().toObservable();
    }
}
