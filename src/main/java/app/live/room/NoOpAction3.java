package app.live.room;

/**
 * Shared action whose run changes no state.
 */
public final class NoOpAction3 implements q3.a.d0.a {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    @Override
    public final void run() {
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
