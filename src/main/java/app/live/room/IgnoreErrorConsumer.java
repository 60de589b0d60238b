package app.live.room;

import q3.a.d0.f;

/**
 * Shared error consumer that accepts any Throwable and does nothing with it.
 */
public final class IgnoreErrorConsumer<T> implements f<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Throwable th) {
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
