package app.media.broker.socket;

/**
 * Shared stateless error consumer. A non-Throwable input throws ClassCastException before the
 * message is built.
 */
public final class PublishErrorLogger<T> implements q3.a.d0.f {
    public static final PublishErrorLogger INSTANCE;

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        w3.a.a.a_2 logger = w3.a.a.c;
        j.d.b.a.a.Y("observePublishStream onError:", error);
    }

    static {
        PublishErrorLogger publishErrorLogger = new PublishErrorLogger<>();
        INSTANCE = publishErrorLogger;
    }
}
