/*
 * Shared stateless consumer with the same empty body as SilentErrorConsumer; it records nothing
 * and just discards the throwable.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;

public final class SilentErrorLogger<T> implements Consumer<Throwable> {
    public static final SilentErrorLogger INSTANCE = new SilentErrorLogger<>();

    // Errors are ignored.
    @Override
    public final void accept(Throwable it) {
    }
}
