package app.team.rx;

/**
 * A shared handler that swallows every error without user feedback.
 */
public final class EmptyErrorConsumer<T> implements q3.a.d0.f {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<>();

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
