package app.live.room;

import q3.a.d0.f;

/**
 * Swallows any error; nothing is rethrown or shown to the user.
 */
public final class IgnoreErrorConsumer2<T> implements f<Throwable> {
    public static final IgnoreErrorConsumer2 INSTANCE = new IgnoreErrorConsumer2<>();

    @Override
    public final void accept(Throwable th) {
        w3.a.a.a_2 logger = w3.a.a.c;
        String.valueOf(th);
    }
}
