package app.main.core.ui.room;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error consumer of the live room's publisher audio state stream: logs the error.
 */
public final class AudioStateErrorConsumer implements Consumer<Throwable> {
    public static final AudioStateErrorConsumer INSTANCE = new AudioStateErrorConsumer();

    private AudioStateErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "publisher audio state error");
    }
}
