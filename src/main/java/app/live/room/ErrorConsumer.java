package app.live.room;

import q3.a.d0.f;

/**
 * Drops every throwable, so failed completions go unreported.
 */
public final class ErrorConsumer<T> implements f {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
