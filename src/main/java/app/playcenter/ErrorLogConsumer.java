/*
 * RxJava error consumer that casts each received value to Throwable and logs it at error level
 * through Timber's tree.
 */
package app.playcenter;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer<>();

    @Override
    public final void accept(Object any) {
        Throwable t = (Throwable) any;
        timber.log.Timber.Tree l = timber.log.Timber.asTree();
        l.e(t);
    }
}
