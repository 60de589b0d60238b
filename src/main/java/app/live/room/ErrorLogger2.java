package app.live.room;

import q3.a.d0.f;

public final class ErrorLogger2<T> implements f {
    /**
     * Stateless, so one shared instance serves every subscriber.
     */
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2<>();

    public ErrorLogger2() {
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
