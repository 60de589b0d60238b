/*
 * Ignores every value. WebRtcManager uses it as the onNext of the pendingCompletions subscription.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<Object> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object obj) {
    }
}
