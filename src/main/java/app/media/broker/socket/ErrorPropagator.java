package app.media.broker.socket;

/**
 * Shared stateless mapper. Each Throwable input becomes a new q3.a.p built from that same error.
 */
public final class ErrorPropagator<T, R> implements q3.a.d0.j_2 {
    public static final ErrorPropagator INSTANCE;

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        q3.a.p errorObservable = q3.a.p.B(error);
        return errorObservable;
    }

    static {
        ErrorPropagator errorPropagator = new ErrorPropagator<>();
        INSTANCE = errorPropagator;
    }
}
