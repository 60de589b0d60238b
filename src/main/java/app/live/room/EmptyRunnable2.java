package app.live.room;

/**
 * Completion action that only reads the logger and does nothing else.
 */
public final class EmptyRunnable2 implements q3.a.d0.a {
    public static final EmptyRunnable2 INSTANCE = new EmptyRunnable2();

    @Override
    public final void run() {
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
