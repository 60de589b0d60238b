/*
 * Error predicate that logs each Throwable through Timber and returns true for every one, so each
 * error it checks is accepted as one to ignore.
 */
package app.fcm;

import io.reactivex.functions.Predicate;

public final class FcmUnregisterErrorHandler<T> implements Predicate {
    public static final FcmUnregisterErrorHandler INSTANCE = new FcmUnregisterErrorHandler<>();

    @Override
    public boolean test(Object o) {
        Throwable e = (Throwable) o;
        timber.log.Timber.e(e, "unregisterFcm error ignore it");
        return true;
    }
}
