/*
 * Error consumer that discards every Throwable it receives, shared through one static instance.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public void accept(Throwable error) {
    }
}
