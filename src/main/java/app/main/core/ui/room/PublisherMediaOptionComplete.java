package app.main.core.ui.room;

import io.reactivex.functions.Action;
import timber.log.Timber;

/**
 * Runs when the live room's publisher media broker stream ends; it only logs that it ended.
 */
public final class PublisherMediaOptionComplete implements Action {
    public static final PublisherMediaOptionComplete INSTANCE = new PublisherMediaOptionComplete();

    private PublisherMediaOptionComplete() {
    }

    @Override
    public void run() {
        Timber.d("publisher media broker completed");
    }
}
