package app.live.room;

import q3.a.d0.f;

/**
 * Ignores every value. The completion subscription uses it for values.
 */
public final class NoOpConsumer<T> implements f<Object> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
