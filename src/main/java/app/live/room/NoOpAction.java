/*
 * A shared Action that does nothing, used where a completion callback is required.
 */
package app.live.room;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
