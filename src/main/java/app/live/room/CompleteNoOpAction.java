package app.live.room;

/**
 * Run does no work beyond reading w3.a.a.c into an unused local.
 */
public final class CompleteNoOpAction implements q3.a.d0.a {
    public static final CompleteNoOpAction INSTANCE = new CompleteNoOpAction();

    @Override
    public final void run() {
        w3.a.a.a_2 tree = w3.a.a.c;
    }
}
