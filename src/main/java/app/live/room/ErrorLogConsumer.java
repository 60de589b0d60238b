package app.live.room;

import q3.a.d0.f;

/**
 * Shared error consumer that accepts any Throwable and takes no further action.
 */
public final class ErrorLogConsumer<T> implements f<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Throwable th) {
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
