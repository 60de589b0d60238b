package app.main.core.ui.room;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error consumer of the live room's publisher media broker stream: logs the error.
 */
public final class PublisherMediaOptionErrorConsumer implements Consumer<Throwable> {
    public static final PublisherMediaOptionErrorConsumer INSTANCE = new PublisherMediaOptionErrorConsumer();

    private PublisherMediaOptionErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "publisher media broker error");
    }
}
