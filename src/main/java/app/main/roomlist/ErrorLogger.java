/*
 * Stateless RxJava error consumer that logs each received Throwable through Timber at error level;
 * callers share INSTANCE.
 */
package app.main.roomlist;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.e(th);
    }
}
