package app.main.core.ui.room;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error consumer of the live room's subscriber media broker stream: logs the error.
 */
public final class SubscriberMediaOptionErrorConsumer implements Consumer<Throwable> {
    public static final SubscriberMediaOptionErrorConsumer INSTANCE = new SubscriberMediaOptionErrorConsumer();

    private SubscriberMediaOptionErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "subscriber media broker error");
    }
}
