/*
 * Shared RxJava Action that does nothing when run, for places that need an Action but have no work
 * for it.
 */
package app.main.roomlist;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
