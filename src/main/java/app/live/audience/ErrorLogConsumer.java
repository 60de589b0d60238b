/*
 * Acts as an error sink for streams, logging each Throwable at error level through Timber with a
 * fixed message.
 */
package app.live.audience;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    /**
     * It keeps no state, so one shared instance can serve every subscriber.
     */
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();
    
    @Override
    public void accept(Object item) {
        Throwable t = (Throwable) item;
        timber.log.Timber.Tree log = timber.log.Timber.asTree();
        log.e(t, "Stream error");
    }
}
