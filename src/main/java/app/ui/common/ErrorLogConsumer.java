package app.ui.common;

import io.reactivex.functions.Consumer;
import w3.a.a;

/**
 * Accepts any Throwable and never rethrows it.
 */
public final class ErrorLogConsumer<T> implements Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    public ErrorLogConsumer() {
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        a.a_2 log = a.c;
    }

}
