package app.profile.premium;

/**
 * Receives unblock failures. It only fetches the logger and leaves the list unchanged.
 */
public final class UnblockErrorConsumer<T> implements q3.a.d0.f {
    public static final UnblockErrorConsumer INSTANCE = new UnblockErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
