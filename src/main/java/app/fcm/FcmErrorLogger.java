/*
 * RxJava consumer that logs each received Throwable at error level through Timber; an argument
 * that is not a Throwable fails the cast.
 */
package app.fcm;

import io.reactivex.functions.Consumer;

public final class FcmErrorLogger<T> implements Consumer {
    public static final FcmErrorLogger INSTANCE = new FcmErrorLogger<>();

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        timber.log.Timber.e(e);
    }
}
