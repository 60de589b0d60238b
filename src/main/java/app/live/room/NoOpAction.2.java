package app.live.room;

import io.reactivex.functions.Action;

/**
 * Holds no state, so every caller can share the single INSTANCE.
 */
public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();
    @Override
    public final void run() {
        // Intentionally does nothing.
    }
}
