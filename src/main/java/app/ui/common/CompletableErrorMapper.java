/*
 * Shared function that turns a received Throwable into a Completable failing with that same error.
 * It casts without checking, so the input must be a Throwable.
 */
package app.ui.common;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class CompletableErrorMapper<T, R> implements Function {

    public static final CompletableErrorMapper INSTANCE = new CompletableErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable e = (Throwable) o;
        return Completable.error(e);
    }

}
