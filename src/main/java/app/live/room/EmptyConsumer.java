/*
 * Shared Consumer that accepts any value and does nothing with it.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class EmptyConsumer<T> implements Consumer<Object> {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer<>();

    @Override
    public final void accept(Object obj) {
    }
}
