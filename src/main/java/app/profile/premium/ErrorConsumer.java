package app.profile.premium;

/**
 * Accepts any throwable and only fetches the logger. Nothing is shown or rethrown.
 */
public final class ErrorConsumer<T> implements q3.a.d0.f {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
