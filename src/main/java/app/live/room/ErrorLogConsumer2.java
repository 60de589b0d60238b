package app.live.room;

import q3.a.d0.f;

/**
 * Shared error consumer. It only casts the error and reads the log tree, so errors end here.
 */
public final class ErrorLogConsumer2<T> implements f {
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2<>();

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
