/*
 * A shared action that does nothing, for callers that need an Action but no effect.
 */
package app.team.rx;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
