/*
 * Action shared through INSTANCE whose run does nothing, for callers that need an Action.
 */
package app.live.room;

public final class NoOpRunnable implements io.reactivex.functions.Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
