/*
 * Shared singleton action that does nothing when run; it serves as the doFinally hook of the
 * publish peer stream.
 */
package app.media.broker.socket;

public final class PublishCompleteAction2 implements io.reactivex.functions.Action {
    public static final PublishCompleteAction2 INSTANCE;

    @Override
    public final void run() {
    }

    static {
        PublishCompleteAction2 publishCompleteAction2 = new PublishCompleteAction2();
        INSTANCE = publishCompleteAction2;
    }
}
