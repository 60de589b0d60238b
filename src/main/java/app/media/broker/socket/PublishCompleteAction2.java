package app.media.broker.socket;

/**
 * Shared stateless action. It holds no state, so one INSTANCE serves every publish stream.
 */
public final class PublishCompleteAction2 implements q3.a.d0.a {
    public static final PublishCompleteAction2 INSTANCE;

    @Override
    public final void run() {
        w3.a.a.c.l("publish");
    }

    static {
        PublishCompleteAction2 publishCompleteAction2 = new PublishCompleteAction2();
        INSTANCE = publishCompleteAction2;
    }
}
