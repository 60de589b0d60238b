package app.media.broker.socket;

/**
 * Shared stateless consumer. Its input must be a io.reactivex.disposables.Disposable, or the cast throws.
 */
public final class ListenSubscribeLogger<T> implements io.reactivex.functions.Consumer {
    public static final ListenSubscribeLogger INSTANCE;

    @Override
    public final void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
    }

    static {
        ListenSubscribeLogger listenSubscribeLogger = new ListenSubscribeLogger<>();
        INSTANCE = listenSubscribeLogger;
    }
}
