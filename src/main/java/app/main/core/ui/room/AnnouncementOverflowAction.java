package app.main.core.ui.room;

import io.reactivex.functions.Action;
import timber.log.Timber;

/**
 * Runs when the live room's announcement queue is full (64 waiting); the oldest waiting one is dropped.
 */
public final class AnnouncementOverflowAction implements Action {
    public static final AnnouncementOverflowAction INSTANCE = new AnnouncementOverflowAction();

    private AnnouncementOverflowAction() {
    }

    @Override
    public void run() {
        Timber.d("announcement queue full, the oldest is dropped");
    }
}
