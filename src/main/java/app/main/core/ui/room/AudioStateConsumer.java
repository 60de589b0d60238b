package app.main.core.ui.room;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Receives each change of the publisher's audio-enabled state; it only logs it.
 */
public final class AudioStateConsumer implements Consumer<Boolean> {
    public static final AudioStateConsumer INSTANCE = new AudioStateConsumer();

    private AudioStateConsumer() {
    }

    @Override
    public void accept(Boolean audioEnabled) {
        Timber.d("publisher audio enabled: %s", audioEnabled);
    }
}
