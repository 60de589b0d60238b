/*
 * Shared Action that does nothing, for operator slots such as doFinally.
 */
package app.media.broker.socket;

public final class NoOpRunnable implements io.reactivex.functions.Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
