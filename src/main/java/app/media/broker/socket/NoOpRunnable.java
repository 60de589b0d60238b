package app.media.broker.socket;

public final class NoOpRunnable implements q3.a.d0.a {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        w3.a.a.c.l("listen");
    }
}
