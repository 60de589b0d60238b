/*
 * Shared Rx Action whose run does nothing, for completions that need no handling.
 */
package app.team.rx;

public final class NoOpRunnable implements io.reactivex.functions.Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public NoOpRunnable() {
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
    }
}
