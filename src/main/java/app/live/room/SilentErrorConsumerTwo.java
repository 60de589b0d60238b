/*
 * Singleton Consumer with an empty body, so any value passed to it, including an error, is
 * discarded.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumerTwo<T> implements Consumer {
    public static final SilentErrorConsumerTwo INSTANCE = new SilentErrorConsumerTwo<>();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object it) {
    }
}
