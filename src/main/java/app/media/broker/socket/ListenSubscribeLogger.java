package app.media.broker.socket;

/**
 * Shared stateless consumer. Its input must be a q3.a.b0.c, or the cast throws.
 */
public final class ListenSubscribeLogger<T> implements q3.a.d0.f {
    public static final ListenSubscribeLogger INSTANCE;

    @Override
    public final void accept(Object obj) {
        q3.a.b0.c disposable = (q3.a.b0.c) obj;
        w3.a.a.c.l("listen");
    }

    static {
        ListenSubscribeLogger listenSubscribeLogger = new ListenSubscribeLogger<>();
        INSTANCE = listenSubscribeLogger;
    }
}
