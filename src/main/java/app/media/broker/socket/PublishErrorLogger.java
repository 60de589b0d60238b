/*
 * Shared singleton consumer that logs a publish-stream error through Timber at error level with a
 * fixed prefix; it neither rethrows nor changes the error.
 */
package app.media.broker.socket;

public final class PublishErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final PublishErrorLogger INSTANCE;

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        timber.log.Timber.e(error, "observePublishStream onError:");
    }

    static {
        PublishErrorLogger publishErrorLogger = new PublishErrorLogger<>();
        INSTANCE = publishErrorLogger;
    }
}
