package app.live.room;

import q3.a.d0.f;

/**
 * Receives a Throwable and does nothing further with it.
 */
public final class ErrorLogger<T> implements f {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
