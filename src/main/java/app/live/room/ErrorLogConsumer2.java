/*
 * Consumer reached through one shared INSTANCE; it casts each value it receives to Throwable, so a
 * value of any other type fails the cast.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer2<T> implements Consumer {
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2<>();

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
    }
}
