package app.live.room;

import q3.a.d0.f;

/**
 * Stateless shared error consumer. The throwable it receives is cast but not otherwise used.
 */
public final class ErrorHandler<T> implements f {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        w3.a.a.a forest = w3.a.a.c;
    }
}
