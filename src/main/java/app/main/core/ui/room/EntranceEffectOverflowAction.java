package app.main.core.ui.room;

import io.reactivex.functions.Action;
import timber.log.Timber;

/**
 * Runs when the live room's entrance effect queue is full (64 waiting); the oldest waiting one is dropped.
 */
public final class EntranceEffectOverflowAction implements Action {
    public static final EntranceEffectOverflowAction INSTANCE = new EntranceEffectOverflowAction();

    private EntranceEffectOverflowAction() {
    }

    @Override
    public void run() {
        Timber.d("entrance effect queue full, the oldest is dropped");
    }
}
