package app.settings.preferences;

/**
 * Completion action that runs no work of its own.
 */
public final class NoOpAction implements q3.a.d0.a {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // q3.a.d0.a
    public final void run() {
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
