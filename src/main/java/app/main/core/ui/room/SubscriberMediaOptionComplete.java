package app.main.core.ui.room;

import io.reactivex.functions.Action;
import timber.log.Timber;

/**
 * Runs when the live room's subscriber media broker stream ends; it only logs that it ended.
 */
public final class SubscriberMediaOptionComplete implements Action {
    public static final SubscriberMediaOptionComplete INSTANCE = new SubscriberMediaOptionComplete();

    private SubscriberMediaOptionComplete() {
    }

    @Override
    public void run() {
        Timber.d("subscriber media broker completed");
    }
}
