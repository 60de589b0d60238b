package app.team.rx;

/**
 * A shared action that does nothing, for completions that need no handling.
 */
public final class NoOpRunnable implements q3.a.d0.a {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public NoOpRunnable() {
    }

    @Override // q3.a.d0.a
    public final void run() {
    }
}
