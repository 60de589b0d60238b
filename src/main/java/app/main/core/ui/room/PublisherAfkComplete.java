package app.main.core.ui.room;

import io.reactivex.functions.Action;
import timber.log.Timber;

/**
 * Runs when the live room's publisher stats stream ends; it only logs that it ended.
 */
public final class PublisherAfkComplete implements Action {
    public static final PublisherAfkComplete INSTANCE = new PublisherAfkComplete();

    private PublisherAfkComplete() {
    }

    @Override
    public void run() {
        Timber.d("publisher stats completed");
    }
}
