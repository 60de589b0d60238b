/*
 * Consumer, shared through INSTANCE, that accepts a Throwable and discards it, so errors handed to
 * it go no further.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer<T> implements Consumer {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
