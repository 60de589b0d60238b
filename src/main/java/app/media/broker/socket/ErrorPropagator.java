package app.media.broker.socket;

/**
 * Shared stateless mapper. Each Throwable input becomes a new io.reactivex.Observable built from that same error.
 */
public final class ErrorPropagator<T, R> implements io.reactivex.functions.Function {
    public static final ErrorPropagator INSTANCE;

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        io.reactivex.Observable errorObservable = io.reactivex.Observable.error(error);
        return errorObservable;
    }

    static {
        ErrorPropagator errorPropagator = new ErrorPropagator<>();
        INSTANCE = errorPropagator;
    }
}
