/*
 * Shared stateless error consumer that discards every throwable, so a subscription using it
 * neither reports nor crashes on errors.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer<T> implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer<>();

    // Errors are ignored.
    @Override
    public final void accept(Throwable it) {
    }
}
