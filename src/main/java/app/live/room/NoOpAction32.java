package app.live.room;

import io.reactivex.functions.Action;

public final class NoOpAction32 implements Action {
    public static final NoOpAction32 INSTANCE = new NoOpAction32();

    public NoOpAction32() {
    }

    @Override
    public final void run() {
        // Completion changes no state; only the logger field is read.
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
