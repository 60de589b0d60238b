/*
 * Error handler for reactive streams that logs the throwable and does nothing else, so the failure
 * goes no further.
 */
package app.gift.progress;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class EmptyErrorConsumer implements Consumer<Throwable> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    @Override
    public void accept(Throwable e) {
        Timber.e(e);
    }
}
