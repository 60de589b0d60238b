package app.live.room;

public final class EmptyRunnable implements q3.a.d0.a {
    /**
     * Shared stateless instance. run only reads the logger field and changes nothing.
     */
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
