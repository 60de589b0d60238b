package app.live.room;

/**
 * Shared stateless completion callback that does nothing.
 */
public final class NoOpAction implements q3.a.d0.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
