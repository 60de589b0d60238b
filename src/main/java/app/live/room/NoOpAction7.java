package app.live.room;

/**
 * run has no effect beyond reading a static field.
 */
public final class NoOpAction7 implements q3.a.d0.a {

    public static final NoOpAction7 INSTANCE = new NoOpAction7();

    @Override
    public final void run() {
        w3.a.a.a_2 forest = w3.a.a.c;
    }
}
