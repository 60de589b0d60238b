package app.live.room;

import io.reactivex.functions.Consumer;

/** Logs an error of the filter-effect scene stream; the live room goes on without the filter. */
public final class FilterErrorConsumer implements Consumer<Throwable> {
    public static final FilterErrorConsumer INSTANCE = new FilterErrorConsumer();

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
