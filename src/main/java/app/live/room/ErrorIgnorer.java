package app.live.room;

import q3.a.d0.f;

/**
 * Receives any Throwable and does nothing with it.
 */
public final class ErrorIgnorer<T> implements f {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
