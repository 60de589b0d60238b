/*
 * Error consumer that casts the incoming value to Throwable and obtains the Timber tree, taking no
 * other action.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorLogger2<T> implements Consumer {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2<>();

    public ErrorLogger2() {
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
